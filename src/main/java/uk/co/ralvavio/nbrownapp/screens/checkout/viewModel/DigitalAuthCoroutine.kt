/*
 * Sends a digital authorization request and routes its result to a DigitalAuthCallback built from
 * the same request. When BaseCheckoutRepository.isMockPdsEnvironment is set, it runs
 * GooglePayMockErrorJob on a new main-dispatcher scope instead of making a network call. Otherwise
 * the payment repository launches the request with DigitalAuthResponse as the expected response
 * type.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import payment.auth.DigitalAuthRequest
import payment.auth.DigitalAuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.GooglePayMockErrorJob
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.SubmitRequestCallWithBody

class DigitalAuthCoroutine(
    private val request: DigitalAuthRequest?,
    private val viewModel: PaymentBaseViewModel
) {
    operator
    fun invoke() {
        val repo = PaymentRepositoryFactory.createPaymentRepository()
        // The request must be non-null when invoke runs; a null request throws
        // NullPointerException here, before any callback or call is made.
        val authRequest = request!!
        val callback = DigitalAuthCallback(
            viewModel = viewModel,
            request = authRequest
        )
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            CoroutineScope(Dispatchers.Main).launch {
                GooglePayMockErrorJob(callback).execute()
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            repo.launchPayCall(
                SubmitRequestCallWithBody(repo, authRequest),
                callback,
                DigitalAuthResponse::class.java as Class<Any>,
                1
            )
        }
    }
}
