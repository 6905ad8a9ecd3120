/*
 * Handles the result of the digital authorization request sent by DigitalAuthCoroutine. On error
 * it logs a non-fatal event unless the error is a network error, shows the error under
 * DIGITAL_AUTHORIZATION and runs ClearPendingJob with 0L. On success, only a status of exactly
 * "AUTHORIZED" stores the response and moves on to the credit eligibility check. Any other status
 * is logged as LogOnly and shown as a snackbar with the response message. Both success branches
 * then run ClearPendingJob with 1000L.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.viewModelScope
import payment.auth.DigitalAuthRequest
import payment.auth.DigitalAuthResponse
import app.ui.components.TextOrResource
import kotlinx.coroutines.launch
import ui.message.Event
import ui.message.SnackbarMessage
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class DigitalAuthCallback(
    private val viewModel: PaymentBaseViewModel,
    private val request: DigitalAuthRequest
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val e = Exception("ptDigitalAuthorization - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()}")
            val event =
                PaymentBaseViewModel.getErrorEventName(viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType)
            AnalyticsErrorLogger.logNonFatal(event, "Error", e)
        }
        viewModel.showError(PaymentInitAction.DIGITAL_AUTHORIZATION, message, code)
        viewModel.viewModelScope.launch {
            ClearPendingJob(0L, viewModel).run()
        }
    }

    override fun onSuccess(response: Any) {
        (response as DigitalAuthResponse).let {
            if (it.status == "AUTHORIZED") {
                // If the repository's view model is null, the safe call skips this store, but
                // handleCreditEligibility still runs.
                viewModel.paymentRepository.viewModel?.digitalAuthResponse = it

                viewModel.handleCreditEligibility()
            } else {
                val e = Exception("ptDigitalAuthorization - fail: $it , ${AnalyticsErrorLogger.describeContext()}")
                // Here the event name uses the request's journeyType, whereas onError reads it
                // from the repository's card auth request.
                val event = PaymentBaseViewModel.getErrorEventName(request.journeyType)
                AnalyticsErrorLogger.logNonFatal(
                    event,
                    "LogOnly",
                    e
                )
                viewModel.genericErrorEvent.setValue(
                    Event(
                        SnackbarMessage(
                            TextOrResource(it.message),
                            ErrorCode.GENERAL_ERROR.code
                        )
                    )
                )
            }
        }
        viewModel.viewModelScope.launch {
            ClearPendingJob(1000L, viewModel).run()
        }
    }
}
