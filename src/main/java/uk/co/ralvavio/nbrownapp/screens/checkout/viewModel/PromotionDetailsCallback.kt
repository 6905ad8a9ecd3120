/*
 * Delivers the promotion details result to a payment view model. Both paths post false to
 * updateItemsEvent. Success posts the response to promotionDetailsLiveData, while failure raises
 * an error pop-up event tagged with the PROMOTION_DETAILS_SERVICE step and an unauthorized flag
 * derived from the error code.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.delivery.promotion.PromotionDetailsRequest
import app.delivery.promotion.PromotionDetailsResponse
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class PromotionDetailsCallback(private val viewModel: PaymentBaseViewModel, private val request: PromotionDetailsRequest) : ResultCallback<PromotionDetailsResponse> {

    override fun onError(errorCode: Int, message: String) {
        // Network errors and the forced test failure code are not logged. For any other code, the
        // request is written into the log message for context.
        if (ErrorCode.NETWORK_ERROR.code != errorCode && ErrorCode.TEST_UTIL_FORCE_FAIL.code != errorCode) {
            AnalyticsErrorLogger.logNonFatal(
                "promo_details_service_error",
                "Error",
                Exception("get promotionDetailsService - error: ($message , $errorCode) , ${AnalyticsErrorLogger.describeContext()} , request: $request")
            )
        }
        // updateItemsEvent is reset before the pop-up event is set.
        viewModel.updateItemsEvent.value = Event(false)
        viewModel.showErrorPopUpEvent.value = Event(
            ApiFailObject(
                stepOrdinal = PaymentMethod.PROMOTION_DETAILS_SERVICE.ordinal, errorMessage = message,
                errorCode = errorCode, ignoreState = true, isUnauthorized = CheckoutUtils.isUnauthorized(errorCode)
            )
        )
    }

    override fun onSuccess(response: PromotionDetailsResponse) {
        viewModel.updateItemsEvent.value = Event(false)
        viewModel.promotionDetailsLiveData.postValue(response)
    }

}
