/*
 * Continues an address edit once an address-field lookup succeeds. The returned fields are merged
 * into the address's details, and an update request for the same addressId is sent. The saved
 * result goes to CacheAddressCallback, which replaces and selects the cached entry. Errors reach
 * the caller unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import app.brand.BrandHelper
import app.address.JdwAddressFieldResponse as AddressFieldResponse
import app.address.CustomerAddress2 as CustomerAddress
import app.address.UpdateCustomerAddressRequest
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class AddressUpdateCallback(
    val callback: ResultCallback,
    val repository: AddressRepository,
    val address: CustomerAddress
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any) {
        response as AddressFieldResponse
        AddressRepository.updateAddressDetails(address.addressDetails, response)
        // The region comes from BrandHelper, not from the address's own addressFormat.
        val request = UpdateCustomerAddressRequest(address.addressId, address.addressLabel, BrandHelper.getRegion().value,address.recipient  , address.addressDetails)
        val cacheCallback = CacheAddressCallback(repository, callback)
        val apiClient = repository.apiClient
        @Suppress("UNCHECKED_CAST")
        apiClient.launchWithClassType(
            UpdateAddressAction(apiClient, address.addressId, request),
            cacheCallback,
            CustomerAddress::class.java as Class<Any>
        )
    }
}
