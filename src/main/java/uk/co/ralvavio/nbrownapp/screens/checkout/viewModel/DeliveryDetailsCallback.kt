/*
 * Parses the delivery details response for the checkout summary and publishes it. On success the
 * raw ResponseBody is decoded with Moshi into a CheckoutDeliveryResponse, an optional delivery
 * text is built, and the parsed value goes to promoState. On error promoState gets null and
 * non-network errors are logged. Both paths end by posting a false summary event.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import android.content.Context
import app.checkout.CartSummary
import app.content.model.AnalyticsErrorLogger
import app.delivery.DeliveryType
import app.shipping.ShippingMethod
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

class DeliveryDetailsCallback(
    val deliveryViewModel: CheckoutSummaryViewModel,
    val context: Context?,
    val deliveryOption: CartSummary?
) : ResultCallback {
    override fun onSuccess(response: Any) {
        // The cast fails if the response is not a ResponseBody, and fromJson may return null,
        // which the text step below handles.
        val deliveryDetailsResponse: CheckoutDeliveryResponse? =
            Moshi.Builder().build()
                .adapter(CheckoutDeliveryResponse::class.java)
                .fromJson((response as ResponseBody).string())
        val callbackContext = context
        deliveryViewModel.run {
            var text: String? = null
            // Only standard delivery gets a description text
            if (deliveryOption?.deliveryType == DeliveryType.STANDARD) {
                // With no context, no text is built and deliveryText is set to null.
                if (callbackContext != null) {
                    val method = ShippingMethod.STANDARD_DELIVERY
                    val repository = customerRepository
                    val description = if (deliveryDetailsResponse != null)
                        deliveryDetailsResponse.deliveryMessage(callbackContext, repository.getDeliveryDescription(method), true)
                    else repository.getDeliveryDescription(method)
                    // For example, the text reads as the standard delivery name, a full stop, then
                    // the description. The description comes from the response's delivery message
                    // when one was parsed, and from the repository default otherwise.
                    text = "${repository.getDeliveryName(method)}. $description"
                }
            }
            deliveryText = text
            promoState.postValue(deliveryDetailsResponse)
            summary.postValue(Event(false))
        }
    }


    override fun onError(errorCode: Int, message: String) {
        deliveryViewModel.run {

            promoState.postValue(null)
            if (errorCode != ErrorCode.NETWORK_ERROR.code) {
                val eventName = "delivery_details_service_error"
                val context: String = AnalyticsErrorLogger.describeContext()
                val errorDesc = "delivery initDeliveryDetails - error: ($message , $errorCode) , $context"
                AnalyticsErrorLogger.logNonFatal(eventName, "Error", Exception(errorDesc))
            }
            summary.postValue(Event(false))
        }
    }

}
