/*
 * Handles the response to selecting click and collect in checkout. Both outcomes clear
 * loadingState. A failure is logged unless it is a network error and is then published on
 * updateEvent as an ApiFailObject. A success records the shipping-info analytics event and signals
 * either deliverySuccessEvent or navigationEvent.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.checkout2.CheckoutCart
import app.checkout2.ClickToCollectRequest
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

/**
 * useSecondaryLiveData works as a flag, and any non-zero value sends success to
 * deliverySuccessEvent instead of navigationEvent.
 */
class ClickAndCollectCallback(
    val viewModel: CheckoutViewModel,
    val useSecondaryLiveData: Int,
    val request: ClickToCollectRequest
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            // Report the failure to analytics
            val exception =
                Exception("scSelectClickAndCollect - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()} , request: $request")
            // Logged under a fixed event name, unlike the payment callbacks, which derive theirs
            // from the journey type.
            AnalyticsErrorLogger.logNonFatal("shopping_cart_service_error", "Error", exception)
        }

        viewModel.loadingState.value = Event(false)

        // eventEnum carries the step's ordinal, so reordering CheckoutStep changes this value;
        // cancelling closes the page only when CheckoutUtils treats the code as a cart error.
        val apiFailObject = ApiFailObject(
            eventEnum = CheckoutStep.SC_SELECT_CLICK_COLLECT.ordinal,
            errorMessage = message,
            errorCode = code,
            backWhenCancel = false,
            closePageWhenCancel = CheckoutUtils.isCartError(code)
        )
        viewModel.updateEvent.value = Event(apiFailObject)
    }

    override fun onSuccess(response: Any?) {
        CheckoutViewModel.trackAddShippingInfo(viewModel)

        viewModel.loadingState.value = Event(false)

        if (useSecondaryLiveData != 0) {
            viewModel.deliverySuccessEvent.value = Event(true)
        } else {
            // Post false, then true, so observers receive a fresh update
            viewModel.navigationEvent.run {
                value = Event(false)
                value = Event(true)
            }
        }
    }
}
