/*
 * Handles a failed payment credit wrapper request as a (message, code) function. Failures other
 * than network errors are logged as non-fatal. It then builds one ApiFailObject carrying the
 * event, message, code, isInit and a cart-error flag from CheckoutUtils.isCartError. That object
 * goes into the multiple-API results under the event key, or out as a single apiFailEvent when
 * isMultipleApi is false.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import ui.message.ApiFailObject
import ui.message.Event
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

internal class CreditWrapperErrorHandler(
    private val event: Int,
    private val isInit: Boolean,
    private val isMultipleApi: Boolean,
    private val viewModel: PaymentBaseViewModel,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val desc = AnalyticsErrorLogger.describeContext()
            val errDesc =
                "getPaymentCreditWrapper - error: ($msg , $code) , $desc"
            AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error",
                "Error",
                Exception(errDesc))
        }

        val cartError = CheckoutUtils.isCartError(code)

        // isMultipleApi picks exactly one channel, so a failure is never reported both ways.
        if (isMultipleApi)
            viewModel.postApiResult(
                event,
                MultipleApiResult(ApiStatus.FAIL, ApiFailObject(
                    event,
                    msg,
                    code,
                    isInit,
                    cartError)))
        else
            viewModel.apiFailEvent.value = Event(ApiFailObject(event,
                msg,
                code,
                isInit,
                cartError))
    }

}
