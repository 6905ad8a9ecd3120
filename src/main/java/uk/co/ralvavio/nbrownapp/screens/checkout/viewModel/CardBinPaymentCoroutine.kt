/*
 * Validates a card BIN for a payment view model by building one BinValidationCallback for the view
 * model and BIN. It then either plays a canned answer through MockBinValidationCallback on the
 * main dispatcher, or sends a BinValidationCall through the payment card repository. Either way,
 * the result reaches the view model through the same callback.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout.model.CheckoutResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.BinValidationCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.MockBinValidationCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentCardRepositoryFactory

class CardBinPaymentCoroutine(val bin:Long, val viewModel: PaymentBaseViewModel) {

    suspend operator fun invoke(scope:CoroutineScope) {
        val binCall = PaymentCardRepositoryFactory.create()
        val binCallback = BinValidationCallback(viewModel, bin)
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // Mock environment: answer on the main thread without a network call
            CoroutineScope(Dispatchers.Main).launch {
                // The launch is not awaited, so invoke returns before the mock result is
                // delivered.
                MockBinValidationCallback(binCallback)()
            }
        } else {
            // The body is parsed as a CheckoutResponse for BinValidationCallback.
            @Suppress("UNCHECKED_CAST")
            binCall.launchPayCall(BinValidationCall(binCall, bin), binCallback, CheckoutResponse::class.java as Class<Any>, 1)
        }
    }

}
