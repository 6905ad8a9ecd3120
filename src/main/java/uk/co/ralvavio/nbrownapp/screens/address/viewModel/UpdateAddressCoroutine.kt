/*
 * Submits a new or edited address for the address form. It reads the recipient, label and details
 * from AddressDetailsAndDesc and takes the brand's region as the address format. In the mock PDS
 * environment it runs AddressFormatCoroutine on the main dispatcher. Otherwise it builds the
 * legacy field request and launches it through the repository's api client, with
 * AddressCreateCallback receiving the response. Both paths get the same AddressUpdateCallback,
 * which updates the view model.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.brand.BrandHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.address.AddressDetailsAndDesc
import app.address.JdwAddressFieldRequest as AddressFieldRequest
import app.address.JdwAddressFieldResponse
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressCreateCallback
import uk.co.ralvavio.nbrownapp.network.repositories.address.DeleteAddressAction
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressFormatCoroutine
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class UpdateAddressCoroutine(
        private val viewModel: AddressNewOrEditViewModel,
        private val addressDetailsAndDesc: AddressDetailsAndDesc
) {
    fun run() {
        val addressRepository = viewModel.addressRepository
        val addressLabel = addressDetailsAndDesc.addressLabel
        val callback = AddressUpdateCallback(viewModel)
        val addressFormat = BrandHelper.getRegion()
        val recipient = addressDetailsAndDesc.recipient
        val addressDetails = addressDetailsAndDesc.addressDetails
        val addressService = addressRepository.apiClient
        // The new API path runs on the main dispatcher, the legacy path goes through the address service
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // This scope is made fresh here and is not tied to the view model, so clearing the
            // view model does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                AddressFormatCoroutine(
                        addressRepository,
                        recipient,
                        addressLabel,
                        addressDetails,
                        addressFormat,
                        callback
                ).execute()
            }
        } else {
            // The legacy lookup sends only the flat, house number, house name and postcode. The
            // recipient and label go to AddressCreateCallback instead.
            val request = AddressFieldRequest(
                    addressDetails.flatId,
                    addressDetails.houseNo,
                    addressDetails.houseName,
                    addressDetails.postCode
            )
            // It gets the callback, the repository and the fields that the request does not carry.
            val responseCallback = AddressCreateCallback(
                    callback,
                    addressRepository,
                    addressDetails,
                    recipient,
                    addressLabel,
                    addressFormat
            )
            // The response is parsed as JdwAddressFieldResponse. The cast to Class<Any> only
            // matches the launch signature, which is why the unchecked warning is suppressed.
            @Suppress("UNCHECKED_CAST")
            addressService.launchWithClassType(
                    DeleteAddressAction(addressService, request),
                    responseCallback,
                    JdwAddressFieldResponse::class.java as Class<Any>
            )
        }
    }
}
