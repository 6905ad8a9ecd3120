/*
 * Starts the JWT request for card authentication and routes its reply to a new
 * CardAuthRequestCallback. Each invoke creates a fresh repository and callback. In mock mode, no
 * call goes through the repository. Otherwise, the request is sent through launchPayCall wrapped
 * in a CreditPaymentCall, and the reply is expected as a JWTResponse.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peldenor.JWTRequest
import peldenor.JWTResponse
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditPaymentCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.DeliverJwtSuccessJob
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepositoryFactory

class PaymentRequestCoroutine(
    private val request: JWTRequest,
    private val model: PaymentBaseViewModel,
) {
    operator fun invoke(scope: CoroutineScope) {
        val repository = PaymentRepositoryFactory.createPaymentRepository()

        val callback = CardAuthRequestCallback(
            this.model,
            this.request
        )

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // Mock mode makes no network call and runs DeliverJwtSuccessJob on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch { DeliverJwtSuccessJob(callback).execute() }
        } else {
            // launchPayCall takes Class<Any>, so JWTResponse's class is cast unchecked. The
            // callback's own cast then restores the real type.
            @Suppress("UNCHECKED_CAST")
            repository.launchPayCall(
                CreditPaymentCall(
                    repository,
                    this.request
                ),
                callback,
                JWTResponse::class.java as Class<Any>,
                1
            )
        }
    }
}
