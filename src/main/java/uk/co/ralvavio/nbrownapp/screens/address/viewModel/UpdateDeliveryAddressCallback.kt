/*
 * Handles the reply to setting the shopping cart's delivery address. On success it stops the
 * loading indicator and emits loadingState as (true, postcode), using the cart's shipping
 * postcode. On failure it logs non-network errors with the address id and details, stops loading,
 * and posts an ApiFailObject for the SC_DELIVERY_ADDRESS flow to suggestionSelectedEvent.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.address.AddressDetails2
import app.content.model.AnalyticsErrorLogger
import app.checkout2.CheckoutCart
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class UpdateDeliveryAddressCallback(val viewModel: AddressNewOrEditViewModel, val addressId: String, val addressDetails: AddressDetails2) : ResultCallback {

    override fun onSuccess(result: Any) {
        val cart = result as CheckoutCart
        viewModel.loadingEvent.value = Event(false)
        // A cart with no shipping address, or with no postcode, yields an empty string, for
        // example Pair(true, "").
        val usedPostcode = cart.shippingAddress?.postcode ?: ""
        viewModel.loadingState.value = Event(Pair(true, usedPostcode))
    }

    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val description = AnalyticsErrorLogger.describeContext()
            val error = "addressNewOrEdit scUpdateDeliveryAddress - error: ($message , $code) , $description , addressId: $addressId , addressDetails: $addressDetails"
            AnalyticsErrorLogger.logNonFatal("shopping_cart_service_error", "Error", Exception(error))
        }
        viewModel.loadingEvent.value = Event(false)
        val flow = AddressFlow.SC_DELIVERY_ADDRESS.ordinal
        // Cart-specific error codes set closePageWhenCancel on the failure sent to the UI.
        val cartError = CheckoutUtils.isCartError(code)
        // backWhenCancel is false for every error code.
        viewModel.suggestionSelectedEvent.value = Event(ApiFailObject(flow, message, code, backWhenCancel = false, closePageWhenCancel = cartError))
    }

}
