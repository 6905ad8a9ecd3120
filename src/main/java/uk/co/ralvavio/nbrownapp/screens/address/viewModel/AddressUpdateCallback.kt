/*
 * Handles the result of creating or updating an address. On failure it stops loading and sends an
 * ApiFailObject tagged ADDRESS_NEW_UPDATE, marked unauthorized when the code says so. On success
 * it stores the response and saves it.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import ui.message.ApiFailObject
import ui.message.Event
import app.address.CustomerAddress2
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class AddressUpdateCallback(
        private val viewModel: AddressNewOrEditViewModel
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        viewModel.loadingEvent.value = Event(false)
        viewModel.suggestionSelectedEvent.value = Event(
            ApiFailObject(
                AddressFlow.ADDRESS_NEW_UPDATE.ordinal,
                message,
                code,
                false,
                CheckoutUtils.isUnauthorized(code)
            )
        )
    }

    override fun onSuccess(result: Any) {
        // Any result other than CustomerAddress2 makes the cast throw. The id and the lookup are
        // stored before saveAddress uses the response's parts.
        val response = result as CustomerAddress2
        viewModel.apply {
            addressId = response.addressId
            addressLookup = response
            saveAddress(response.addressId, response.recipient, response.addressDetails)
        }
    }
}
