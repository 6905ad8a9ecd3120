/*
 * Handles the reply to the pay-via-credit call. Both paths first clear isCreditOnlyInProgress. On
 * error, it logs any failure except a network error, shows it under PAY_VIA_CREDIT and clears the
 * delayed dialog with a 0L delay. On success, it saves the order number and builds a display name.
 * It then replaces the repository's view model with a PlaceOrderPayment, stops loading, signals
 * completion, and clears the dialog with 1000L.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.viewModelScope
import app.brand.BrandHelper
import app.checkout.model.CheckoutResponse
import credit.PayViaCreditRequest
import ui.message.Event
import kotlinx.coroutines.launch
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment

class CreditPaymentCallback(
    private val viewModel: PaymentBaseViewModel,
    private val request: PayViaCreditRequest,
    private val creditName: String?
) : ResultCallback {
    override fun onError(errorCode: Int, errorMessage: String) {
        viewModel.isCreditOnlyInProgress = false
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            AnalyticsErrorLogger.logNonFatal(
                "credit_wrapper_service_error",
                "Error",
                Exception("cwPayViaCredit - error: ($errorMessage , $errorCode) , ${AnalyticsErrorLogger.describeContext()}" +
                        " , request: $request")
            )
        }
        viewModel.showError(PaymentInitAction.PAY_VIA_CREDIT, errorMessage, errorCode)

        viewModel.viewModelScope.launch {
            ClearDelayedDialogLambda(0L, viewModel)()
        }
    }

    override fun onSuccess(response: Any) {
        viewModel.isCreditOnlyInProgress = false

        val checkoutResponse = response as CheckoutResponse
        // The placed order's number comes back as the response's message.
        viewModel.bagRepository.orderNumber = checkoutResponse.message
        // For example, a null creditName gives "", and ifEmpty then swaps in the payment_credit
        // string. An empty result from getCardName falls back the same way.
        val paymentName: String =
            (creditName?.let { BrandHelper.getCardName(it) } ?: "").ifEmpty{ MainApplication.getInstance().getString(R.string.payment_credit)}

        // The existing card and digital auth fields are read here, before the assignment below
        // overwrites the object they come from.
        val payment = PlaceOrderPayment(
            viewModel.paymentRepository.viewModel?.cardAuthRequest,
            viewModel.paymentRepository.viewModel?.cardAuthResponse,
            request,
            paymentName,
            viewModel.paymentRepository.viewModel?.digitalAuthRequest,
            viewModel.paymentRepository.viewModel?.digitalAuthResponse
        )

        viewModel.paymentRepository.viewModel = payment

        viewModel.isLoading.value = Event(false)
        viewModel.paymentCompleteEvent.value = Event(true)

        // The dialog is cleared after paymentCompleteEvent fires, using 1000L here against 0L on
        // the error path.
        viewModel.viewModelScope.launch {
            ClearDelayedDialogLambda(1000L, viewModel)()
        }
    }
}
