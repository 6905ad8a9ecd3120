/*
 * Sends a card enrollment request and passes the result to a CardAuthenticationCallback built with
 * the view model and sessionId. When BaseCheckoutRepository.isMockPdsEnvironment is true, a fixed
 * response with status PENDING_AUTHENTICATION is delivered through DeliverCardResponseJob on a
 * main-thread coroutine. Otherwise a SubmitRequestCall is launched through the repository from
 * PaymentRepositoryFactory.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peldenor.PeldeNorEnrollmentRequest
import peldenor.PeldeNorEnrollmentResponse
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.DeliverCardResponseJob
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.SubmitRequestCall

class CardAuthorizationLambda(
    private val request: PeldeNorEnrollmentRequest,
    private val viewModel: PaymentBaseViewModel,
    private val sessionId: String
) {
    /**
     * Unlike AuthorizePaymentLambda, this has no null guard, because the request comes straight
     * from the constructor.
     */
    suspend operator fun invoke() {
        // CREDITWRAPPERMIDREPOSITORY
        val paymentRepository = PaymentRepositoryFactory.createPaymentRepository()


        val callback = CardAuthenticationCallback(viewModel, sessionId)

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            val encodedJwt = "payload.xxxxx.yyyyy.zzzzz"
            // Only cartId comes from the request, falling back to an empty string when null; every
            // other field is fixed, including an empty acsURL and invokeRingfencing set to true.
            val response = PeldeNorEnrollmentResponse(
                cartId = request.cartId ?: "",
                status = "PENDING_AUTHENTICATION",
                acsURL = "",
                processorTransactionId = "t104qFGdzyPKQ1XJlb80",
                payload = encodedJwt,
                invokeRingfencing = true,
                code = "SUCCESS",
                message = "Success"
            )
            // Launched in a new scope and not awaited, so invoke returns before the callback gets
            // the response.
            CoroutineScope(Dispatchers.Main).launch {
                DeliverCardResponseJob(
                    callback = callback,
                    response = response
                ).execute()
            }
        } else {
            val paymentRequestCall = SubmitRequestCall(
                repository = paymentRepository,
                request = request
            )
            // The suppression covers the unchecked cast of the response class to Class<Any> below.
            @Suppress("UNCHECKED_CAST")
            paymentRepository.launchPayCall(
                serviceCall = paymentRequestCall,
                callback = callback,
                classType = PeldeNorEnrollmentResponse::class.java as Class<Any>,
                retryCnt = 1
            )
        }
    }
}
