/*
 * Continues creating a new address once an address-field lookup succeeds. The returned fields are
 * merged into the pending details, which are then posted as a new customer address. The saved
 * result goes to a CachingAddressCallback, so the address is cached and selected before the caller
 * hears of it. Errors reach the caller unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import app.address.AddCustomerAddressRequest
import app.address.CustomerAddress2
import app.address.AddressDetails2 as AddressDetails
import app.address.JdwAddressFieldResponse as AddressFieldResponse
import app.util.holders.AddressRegion
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class AddressCreateCallback(
    val callback: ResultCallback,
    val repository: AddressRepository,
    val addressDetails: AddressDetails,
    val recipient: String,
    val addressLabel: String,
    val addressFormat: AddressRegion
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any) {
        // Any other response type throws ClassCastException here.
        response as AddressFieldResponse
        AddressRepository.updateAddressDetails(addressDetails, response)
        val request = AddCustomerAddressRequest(addressLabel, addressFormat.value, recipient, addressDetails)
        val cachingCallback = CachingAddressCallback(repository, callback)
        val apiClient = repository.apiClient
        // The saved address comes back as a body parsed into a CustomerAddress for the cache.
        @Suppress("UNCHECKED_CAST")
        apiClient.launchWithClassType(
            AddAddressAction(apiClient, request),
            cachingCallback,
            CustomerAddress2::class.java as Class<Any>
        )
    }
}
