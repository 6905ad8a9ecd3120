/*
 * Completes the update-and-select step of the address form. On success, the returned
 * CustomerAddress2 becomes the view model's current address, and its id, recipient and details are
 * passed to saveAddress. On failure, the loading indicator stops and an ApiFailObject tagged with
 * the ADDRESS_NEW_UPDATE flow is posted to suggestionSelectedEvent.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.address.CustomerAddress2
import app.content.model.AnalyticsErrorLogger
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class UpdateAndSelectAddressCallback(val viewModel: AddressNewOrEditViewModel) : ResultCallback {

    override fun onSuccess(result: Any) {
        val response = result as CustomerAddress2
        val addressId = response.addressId
        viewModel.addressId = addressId
        viewModel.addressLookup = response
        viewModel.saveAddress(addressId, response.recipient, response.addressDetails)
    }

    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val description = AnalyticsErrorLogger.describeContext()
            val error = "addressNewOrEdit updateAndSelectAddress - error: ($message , $code) , $description , addressId: ${viewModel.addressId}"
            AnalyticsErrorLogger.logNonFatal("customer_address_service_error", "Error", Exception(error))
        }
        viewModel.loadingEvent.value = Event(false)
        val flow = AddressFlow.ADDRESS_NEW_UPDATE.ordinal
        // isUnauthorized(code) fills the last ApiFailObject flag, so the UI can tell an
        // authorization failure apart from other errors.
        val unauthorised = CheckoutUtils.isUnauthorized(code)
        viewModel.suggestionSelectedEvent.value = Event(ApiFailObject(flow, message, code, false, unauthorised))
    }

}
