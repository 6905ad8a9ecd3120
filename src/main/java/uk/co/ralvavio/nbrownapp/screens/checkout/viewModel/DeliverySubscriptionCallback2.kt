/*
 * Handles the result of removing a delivery subscription for the cart entry item. On success, the
 * response is ignored, and the constructor's delivery value decides what follows. A non-null
 * delivery fires deliverySuccessEvent. A null delivery stops loading, then posts
 * updateEvent(false) when ctcAction is set, or navigationEvent(true) otherwise. On error, it skips
 * logging for network and TEST_UTIL_FORCE_FAIL codes, then stops loading and shows the server
 * message with its code.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.ApiCartEntry
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import ui.message.Event
import ui.message.SnackbarMessage
import app.content.model.AnalyticsErrorLogger
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class DeliverySubscriptionCallback2(
    private val delivery: DeliverySubscriptionInfoResponse?,
    private val checkoutViewModel: CheckoutViewModel,
    private val ctcAction: Boolean,
    private val item: ApiCartEntry) : uk.co.ralvavio.nbrownapp.helpers.ResultCallback {
    override fun onSuccess(response: Any) {
        delivery?.let {
            // This branch leaves loadingState untouched; only the null branch clears it.
            checkoutViewModel.deliverySuccessEvent.value = Event(it)
        } ?: run {
            checkoutViewModel.loadingState.value = Event(false)
            if (ctcAction) { checkoutViewModel.updateEvent.value = Event(false) }
            else { checkoutViewModel.navigationEvent.value = Event(true) }
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // Both excluded codes still reach the snackbar below; they are only kept out of analytics.
        if (errorCode != ErrorCode.NETWORK_ERROR.code
            && errorCode != ErrorCode.TEST_UTIL_FORCE_FAIL.code
        ) {
            AnalyticsErrorLogger.logNonFatal(
                reason = "shopping_cart_service_error",
                subject = "Error",
                exception = Exception("removeDeliverySubscription - error: ($errorMessage , $errorCode) , ${AnalyticsErrorLogger.describeContext()}" +
                        " , itemToBeRemoved: $item")
            )
        }
        checkoutViewModel.loadingState.value = Event(false)
        checkoutViewModel.errorEvent.value = Event(SnackbarMessage(TextOrResource(errorMessage), errorCode))
    }
}
