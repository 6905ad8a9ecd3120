/*
 * Receives the outcome of the card authorization call and moves the payment flow on. A response
 * with status AUTHORIZED is stored on the repository's view model before handleCreditEligibility
 * is called. Any other status is logged with the "LogOnly" label and shown as a generic snackbar.
 * Call failures are logged unless they are network errors, and are then passed to showError as a
 * PAY_VIA_CARD event.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import ui.message.Event
import ui.message.SnackbarMessage
import peldenor.PeldeNorValidationRequest
import peldenor.PeldeNorValidationResponse
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CardAuthorizationCallback(
    val paymentViewModel: PaymentBaseViewModel,
    val authorization: PeldeNorValidationRequest
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network errors skip analytics logging, but they still reach showError below.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            // The log text carries the request's authenticationTransactionId so that a failure can
            // be matched to its authorization.
            val exception = Exception(
                "ptPaymentCardAuthorization - error: ($message , $code) , " +
                        AnalyticsErrorLogger.describeContext() + " , authenticationTransactionId: ${authorization.authenticationTransactionId}"
            )
            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(
                    paymentViewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType
                ),
                "Error",
                exception
            )
        }

        paymentViewModel.showError(
            event = PaymentInitAction.PAY_VIA_CARD,
            message = message,
            code = code
        )
    }

    override fun onSuccess(data: Any?) {
        // data must be a non-null PeldeNorValidationResponse; anything else makes this cast throw.
        val response = data as PeldeNorValidationResponse
        // The match is exact and case-sensitive, so a status such as "authorized" takes the
        // failure branch.
        if (response.status == "AUTHORIZED") {
            // Stored before handleCreditEligibility runs, so that step can read the authorized
            // response.
            paymentViewModel.paymentRepository.viewModel?.cardAuthResponse = response
            paymentViewModel.handleCreditEligibility()
        } else {
            // Analytics logging - card authorization failed
            val exception =
                Exception(
                    "ptPaymentCardAuthorization - fail: $response , " + AnalyticsErrorLogger.describeContext() + " , authenticationTransactionId: ${authorization.authenticationTransactionId}"
                )
            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(
                    paymentViewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType
                ),
                "LogOnly",
                exception
            )

            // The snackbar text is the response message, or the GENERAL_ERROR message when that is
            // null; the code is always GENERAL_ERROR's.
            paymentViewModel.genericErrorEvent.value =
                Event(
                    SnackbarMessage(
                        TextOrResource(
                            response.message ?: ErrorCode.GENERAL_ERROR.message
                        ),
                        ErrorCode.GENERAL_ERROR.code
                    )
                )
        }
    }
}
