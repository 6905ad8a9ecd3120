package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.content.model.BagObject
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * The subscription line's update: on success the cart is fetched again and the info is posted
 * with isOnlyItem as its flag; on failure the error is logged and shown.
 */
class SubscriptionItemUpdateCallback(
    private val info: DeliverySubscriptionInfoResponse,
    private val viewModel: CheckoutViewModel,
    private val isOnlyItem: Boolean,
    private val item: BagObject,
) : ResultCallback {
    override fun onSuccess(data: Any?) {
        viewModel.bagRepository.fetchCart(null, true)
        viewModel.deliverySubscriptionInfo.postValue(Pair(info, isOnlyItem))
        viewModel.shippingUpdates.postValue(Event(true))
    }

    override fun onError(status: Int, message: String) {
        if (status != ErrorCode.NETWORK_ERROR.code) {
            val errorDesc = "updateSubscriptionItem - error: ($message , $status) , ${AnalyticsErrorLogger.describeContext()} , sku7: ${item.sku7}"
            AnalyticsErrorLogger.logNonFatal("shopping_cart_service_error", "Error", Exception(errorDesc))
        }
        viewModel.loadingState.postValue(Event(false))
        viewModel.errorEvent.postValue(Event(SnackbarMessage(TextOrResource(message), status)))
    }
}
