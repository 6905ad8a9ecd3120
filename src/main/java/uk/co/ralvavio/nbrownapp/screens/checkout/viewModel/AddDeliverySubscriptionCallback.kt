/*
 * Handles the result of adding a delivery subscription to the bag on the checkout screen. On
 * success it asks the bag repository to reload the cart with order totals and a delivery preview,
 * passing an ExpressCheckoutCallback built on the same view model. On failure it logs a non-fatal
 * analytics event, except for network errors and forced test failures, then clears loading, raises
 * a snackbar and flags shipping updates.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.content.model.BagObject
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class AddDeliverySubscriptionCallback(private val viewModel: CheckoutViewModel, private val cartItem: BagObject) : ResultCallback<String> {
    override fun onSuccess(response: String) {
        viewModel.run {

            bagRepository.loadCartData(ExpressCheckoutCallback(this), includeOrderTotalsAndFreeDeliveryMessage = true,
                previewDelivery = true,
                shouldSyncFavourites = false,
                shouldSyncBagLinksAndItems = true,
                shouldRunDeliveryWorldBagService = CheckoutViewModel.isUnlimitedDeliveryBannerEnabled() &&
                        !(selectedPaymentOption.value == null || CheckoutViewModel.hasPaymentDetails(selectedPaymentOption.value!!))
            )
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code && errorCode != ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
            val eventName = "shopping_cart_service_error"
            val context: String = AnalyticsErrorLogger.describeContext()
            val sku = cartItem.sku7
            val errorDesc = "addDeliverySubscription - error: ($message , $errorCode) , $context , sku7: $sku"
            AnalyticsErrorLogger.logNonFatal(
                eventName, "Error",
                Exception(errorDesc)
            )
        }
        // The UI state is reset on every error, whether or not it was logged.
        viewModel.run {

            loadingState.value = Event(false)
            errorEvent.value = Event(SnackbarMessage(text = TextOrResource(message), errorCode))
            shippingUpdates.value = Event(true)
        }
    }

}
