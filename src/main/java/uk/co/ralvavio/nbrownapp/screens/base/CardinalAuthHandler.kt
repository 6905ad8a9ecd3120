package uk.co.ralvavio.nbrownapp.screens.base

import cardinal.CardinalValidateReceiver
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import validation.ValidationResult

/**
 * The Cardinal continue receiver: hands the challenge outcome to the payment view model's
 * validation (server JWT aud against the init JWT's jti, then card authorization).
 */
class CardinalAuthHandler(private val viewModel: PaymentBaseViewModel) : CardinalValidateReceiver {
    override fun onValidated(validateResponse: ValidationResult, serverJWT: String?) {
        PaymentProfilingNotifier(viewModel).onCardinalContinueValidated(validateResponse, serverJWT)
    }
}
