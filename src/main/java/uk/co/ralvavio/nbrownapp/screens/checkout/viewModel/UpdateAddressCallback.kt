/*
 * Handles the result of a delivery address update. Success refreshes the checkout with the stored
 * state and refresh flag. Failure logs a non-fatal error unless it is a network error, then always
 * clears loading and posts a failure event for the delivery address step.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import address.AddressChange
import app.checkout2.CheckoutCart
import app.content.model.AnalyticsErrorLogger
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class UpdateAddressCallback(
    val viewModel: CheckoutViewModel,
    val state: Int,
    val refresh: Boolean,
    val addressRequest: AddressChange,
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        val ordinal = CheckoutStep.SC_DELIVERY_ADDRESS.ordinal
        // Network errors skip analytics, but they still clear loading and post the failure event,
        // so the UI hears of every error.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val error =
                Exception(
                    "scUpdateDeliveryAddress - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()}" +
                        " , addressId: ${addressRequest.id}" +
                        " , addressDetails: ${addressRequest.address.addressDetails}",
                )
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                error,
            )
        }
        viewModel.loadingState.postValue(Event(false))
        viewModel.updateEvent.postValue(
            Event(ApiFailObject(ordinal, message, code, state == 0, CheckoutUtils.isCartError(code), state)),
        )
    }

    override fun onSuccess(response: Any?) {
        viewModel.refreshCheckout(state, refresh)
    }
}
