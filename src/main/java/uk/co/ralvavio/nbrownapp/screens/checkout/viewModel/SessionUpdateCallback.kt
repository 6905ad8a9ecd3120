/*
 * Reports the outcome of updating the cart's session details to the payment view model under
 * TX_SC_UPDATE_SESSION_DETAILS. Success posts a bare SUCCESS result. Failure logs errors other
 * than network errors, with the request included in the text, and posts a FAIL result with isInit
 * false.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.SessionDetailsRequest
import app.content.model.AnalyticsErrorLogger
import app.status.ApiStatus
import app.status.MultipleApiResult
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class SessionUpdateCallback
/**
 * @param viewModel viewModel
 * @param request   session details request
 */
(private val viewModel: PaymentBaseViewModel, private val request: SessionDetailsRequest?) : ResultCallback {
    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val desc = AnalyticsErrorLogger.describeContext()
            val errDesc = "scUpdateSessionDetails - error: ($message , $code) , $desc , request: $request"
            AnalyticsErrorLogger.logNonFatal("shopping_cart_service_error",
                    "Error",
                    Exception(errDesc))
        }
        // Here the cart-error flag comes from CheckoutUtils.isUnauthorized, not from isCartError
        // as in the other handlers.
        val cartError = CheckoutUtils.isUnauthorized(code)

        viewModel.postApiResult(PaymentInitAction.TX_SC_UPDATE_SESSION_DETAILS.ordinal,
                MultipleApiResult(ApiStatus.FAIL, ApiFailObject(PaymentInitAction.TX_SC_UPDATE_SESSION_DETAILS.ordinal,
                        message,
                        code,
                        false,
                        cartError)))
    }

    // The response body is ignored, and only the fact of success is recorded.
    override fun onSuccess(response: Any) {
        viewModel.postApiResult(PaymentInitAction.TX_SC_UPDATE_SESSION_DETAILS.ordinal,
                MultipleApiResult(ApiStatus.SUCCESS))
    }
}
