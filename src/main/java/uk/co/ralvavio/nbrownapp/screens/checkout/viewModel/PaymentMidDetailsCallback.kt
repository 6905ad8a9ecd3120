/*
 * Receives the mid-details response for an account trading title and reports it under
 * INIT_MID_DETAILS through postApiResult. On success it parses the raw JSON body and stores the
 * trading title id and response on the view model. For a make-a-payment flow it also stores them
 * on the checkout repository. On error it logs failures other than network errors and posts a FAIL
 * result.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import com.google.gson.Gson
import okhttp3.ResponseBody
import ui.message.ApiFailObject
import payment.auth.MidDetailsResponse
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

internal class PaymentMidDetailsCallback(
    private val viewModel: PaymentBaseViewModel,
    private val accountTradingTitleId: String,
    private val isMakeAPayment: Boolean
) : ResultCallback {

    override fun onError(
        code: Int,
        message: String
    ) {
        // Network errors skip the non-fatal log.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val exception = Exception(
                "ptGooglePayMidDetails - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()}"
            )
            // The event name depends on the journey type of the current card auth request, which
            // is null if the repository has no view model or request.
            val paymentType = viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType
            AnalyticsErrorLogger.logNonFatal(PaymentBaseViewModel.getErrorEventName(paymentType), "Error", exception)
        }
        with(viewModel) {
            // The fail object carries the action ordinal, message, code, false, and an
            // unauthorized flag computed from the code by CheckoutUtils.isUnauthorized.
            postApiResult(
                PaymentInitAction.INIT_MID_DETAILS.ordinal, MultipleApiResult(
                    ApiStatus.FAIL, ApiFailObject(
                        PaymentInitAction.INIT_MID_DETAILS.ordinal, message, code, false,
                        CheckoutUtils.isUnauthorized(code)
                    )
                )
            )
        }
    }

    override fun onSuccess(data: Any?) {
        // The service answers a raw body (the repository's makeRequest form hands it on as it came).
        val response = (data as ResponseBody).use { Gson().fromJson(it.charStream(), MidDetailsResponse::class.java) }
        with(viewModel) {
            // The id is stored first, so anything reacting to midDetailsResponse already finds the
            // matching trading title id.
            gPayInitTradingTitleId = accountTradingTitleId
            midDetailsResponse.setValue(response)

            // Only a make-a-payment flow also keeps the id and response in checkoutRepository.
            if (isMakeAPayment) {
                checkoutRepository.midTradingTitleId = accountTradingTitleId
                checkoutRepository.midDetails = response
            }
            // Success is posted only after all the stores above are done.
            postApiResult(
                PaymentInitAction.INIT_MID_DETAILS.ordinal,
                MultipleApiResult(ApiStatus.SUCCESS)
            )
        }
    }
}
