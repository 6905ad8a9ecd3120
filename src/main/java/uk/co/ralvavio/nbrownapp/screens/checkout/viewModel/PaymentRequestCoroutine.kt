package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peldenor.JWTRequest
import peldenor.JWTResponse
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepository2
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditPaymentCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.DeliverJwtSuccessJob
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperMidRepository

/**
 * Starts the JWT request for card authentication; both branches report to the same
 * CardAuthRequestCallback.
 */
class PaymentRequestCoroutine(
    private val request: JWTRequest,
    private val model: PaymentBaseViewModel,
) {
    operator fun invoke(scope: CoroutineScope) {
        val repository = CreditWrapperMidRepository.getInstance()

        val callback = CardAuthRequestCallback(
            this.model,
            this.request
        )

        if (CheckoutRepository2.useMockData()) {
            // Mock mode makes no network call and runs DeliverJwtSuccessJob on the main
            // dispatcher, passing null as its second argument.
            CoroutineScope(Dispatchers.Main).launch(block = DeliverJwtSuccessJob(callback, null))
        } else {
            repository.executeCall(
                CreditPaymentCall(
                    repository,
                    this.request
                ),
                callback,
                JWTResponse::class.java,
                1
            )
        }
    }
}
