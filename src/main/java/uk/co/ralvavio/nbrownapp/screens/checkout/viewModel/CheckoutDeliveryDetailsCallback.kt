/*
 * Handles the delivery-details response for the checkout view model, publishing either the parsed
 * CheckoutDeliveryResponse or null into cartDeliveryOption. Both paths clear the loading indicator
 * last. An INIT_DELIVERY_DETAILS step result is posted only when notifyResult is set, so callers
 * can refresh the delivery option without reporting a step outcome.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.status.ApiStatus
import app.status.MultipleApiResult
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

class CheckoutDeliveryDetailsCallback(
    private val viewModel: CheckoutViewModel,
    private val notifyResult: Boolean
) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        // Null is posted so observers drop any earlier delivery option instead of keeping it after
        // a failure.
        viewModel.cartDeliveryOption.postValue(null)
        // Network errors are not sent to analytics; every other code is logged.
        if (ErrorCode.NETWORK_ERROR.code != errorCode) {
            AnalyticsErrorLogger.logNonFatal(
                "delivery_details_service_error",
                "Error",
                Exception("delivery initDeliveryDetails - error: ($message , $errorCode) , ${AnalyticsErrorLogger.describeContext()}")
            )
        }
        if (notifyResult) {
            viewModel.postApiResult(
                CheckoutStep.INIT_DELIVERY_DETAILS.ordinal,
                MultipleApiResult(status = ApiStatus.FAIL)
            )
        }
        viewModel.loadingState.postValue(Event(false))
    }

    override fun onSuccess(data: Any) {
        val response = data as ResponseBody
        // string() reads the whole body into memory, and the body can be consumed only once.
        val rawData = response.string()
        // fromJson returns null for a JSON null body, which then reaches cartDeliveryOption just
        // as on the error path.
        val checkoutDeliveryResponse: CheckoutDeliveryResponse? =
            Moshi.Builder().build().adapter(CheckoutDeliveryResponse::class.java).fromJson(rawData)

        viewModel.cartDeliveryOption.postValue(checkoutDeliveryResponse)

        if (notifyResult) {
            viewModel.postApiResult(
                CheckoutStep.INIT_DELIVERY_DETAILS.ordinal,
                MultipleApiResult(status = ApiStatus.SUCCESS)
            )
        }
        viewModel.loadingState.postValue(Event(false))
    }

}
