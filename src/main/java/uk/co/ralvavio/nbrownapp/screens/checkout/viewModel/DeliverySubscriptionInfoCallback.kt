/*
 * Passes the result of the delivery subscription info lookup to the checkout view model. The
 * showLoadingAndBottomSheet flag sets how visible the call is. When it is set, loading is cleared
 * on both paths and an error becomes an ApiFailObject update event; when it is not set, an error
 * is only logged. Success always posts the response paired with the flag, so observers know
 * whether to show the bottom sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.delivery.promotion.DeliverySubscriptionInfoRequest
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class DeliverySubscriptionInfoCallback(
    val showLoadingAndBottomSheet: Boolean,
    val viewModel: CheckoutViewModel,
    private val request: DeliverySubscriptionInfoRequest
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        // Network errors and forced test failures are not logged, and the request itself is
        // included in the description.
        if (errorCode != ErrorCode.NETWORK_ERROR.code && errorCode != ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
            val eventName = "promo_details_service_error"
            val context: String = AnalyticsErrorLogger.describeContext()
            val errorDesc = "get DeliverySubscriptionInfo - error: ($message , $errorCode) , $context , request: $request"
            AnalyticsErrorLogger.logNonFatal(
                eventName, "Error",
                Exception(errorDesc)
            )
        }
        if (showLoadingAndBottomSheet) {
            viewModel.run {

                loadingState.value = Event(false)
                // Cancelling this failure does not go back, and it closes the page only for
                // unauthorized codes.
                updateEvent.value =
                    Event(
                        ApiFailObject(
                            PaymentInitAction.DELIVERY_SUBSCRIPTION_INFO.ordinal,
                            message,
                            errorCode,
                            backWhenCancel = false,
                            closePageWhenCancel = CheckoutUtils.isUnauthorized(errorCode)
                        )
                    )
            }
        }
    }

    override fun onSuccess(data: Any?) {
        // The cast throws if data is not a DeliverySubscriptionInfoResponse.
        val response = data as DeliverySubscriptionInfoResponse
        viewModel.run {

            if (showLoadingAndBottomSheet) loadingState.value = Event(false)
            deliverySubscriptionInfo.postValue(Pair(response, showLoadingAndBottomSheet))
        }
    }

}
