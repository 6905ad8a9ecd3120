/*
 * Handles the reply to the card authentication step, which is cast to PeldeNorEnrollmentResponse.
 * On error, it logs any failure except a network error and shows it under PAY_VIA_CARD. On
 * success, it copies the processor transaction id onto the stored card auth request. It then
 * chooses among three routes: authorize directly, emit cardAuthEvent so the UI can run a
 * challenge, or show a decline snackbar when invokeRingfencing is false. The challenge route is
 * taken only outside mock mode and only when acsURL is non-empty.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import ui.message.Event
import ui.message.SnackbarMessage
import app.content.model.AnalyticsErrorLogger
import peldenor.PeldeNorEnrollmentResponse
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepository

class CardAuthenticationCallback(
    val viewModel: PaymentBaseViewModel,
    val sessionId: String?
) : ResultCallback {
    override fun onError(errorCode: Int, errorMessage: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType),
                "Error",
                Exception("ptPaymentCardAuthentication - error: ($errorMessage , $errorCode) , ${AnalyticsErrorLogger.describeContext()}" +
                        " , sessionId: $sessionId")
            )
        }
        viewModel.showError(
            PaymentInitAction.PAY_VIA_CARD,
            errorMessage,
            errorCode
        )
    }

    override fun onSuccess(response: Any) {
        val authResponse = response as PeldeNorEnrollmentResponse
        // When no card auth request is held, a successful reply does nothing: no error is shown
        // and loading is not cleared.
        if (viewModel.hasCardAuthRequest()) {
            val paymentRepository = viewModel.paymentRepository
            val procObject =
                paymentRepository.viewModel?.cardAuthRequest
            // If the repository's view model or its card auth request is null, the safe call skips
            // the assignment without failing.
            procObject?.authenticationTransactionId = authResponse.processorTransactionId

            if (authResponse.invokeRingfencing) {
                if (!authResponse.acsURL.isNullOrEmpty()) {

                    val transactionId = authResponse.processorTransactionId
                    val payload = authResponse.payload
                    if (BaseCheckoutRepository.isMockPdsEnvironment) {
                        viewModel.ptPaymentCardAuthorization()
                    } else {
                        // Loading is turned off before the event is posted, so the challenge is
                        // not shown behind a spinner.
                        viewModel.isLoading.value = Event(false)

                        // The pair carries the processor transaction id and the payload for the
                        // challenge.
                        viewModel.cardAuthEvent.value = Event(
                            Pair(
                                transactionId,
                                payload
                            )
                        )
                    }
                } else {
                    // A null or empty acsURL means there is no challenge to run, so authorization
                    // proceeds at once.
                    viewModel.ptPaymentCardAuthorization()
                }
            } else {
                AnalyticsErrorLogger.logNonFatal(
                    PaymentBaseViewModel.getErrorEventName(paymentRepository.viewModel?.cardAuthRequest?.journeyType),
                    "LogOnly",
                    Exception("ptPaymentCardAuthentication invokeRingfencing false: ${authResponse}" +
                            " , sessionId: $sessionId")
                )
                // The server's message is used if present; otherwise the standard decline text is
                // used. The code is always PAYMENT_DECLINE_USE_ANOTHER_CARD.
                val message = authResponse.message ?: ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.message
                val code = ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.code
                viewModel.generalErrorEvent.value = Event(SnackbarMessage(TextOrResource(message), code))
            }
        }
    }
}
