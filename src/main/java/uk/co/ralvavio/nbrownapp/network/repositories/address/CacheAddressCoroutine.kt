/*
 * Re-caches an existing address without a network call: it reformats the address, stores it under
 * the formatted addressId, selects it and hands it to the callback, synchronously on the caller's
 * thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import address.AddressChange
import app.address.format.AddressFormatter
import app.address.CustomerAddress2 as CustomerAddress
import app.util.holders.AddressRegion
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CacheAddressCoroutine(
    private val address: CustomerAddress,
    private val repository: AddressRepository,
    private val callback: ResultCallback
) {

    fun execute() {
        val customerAddress = AddressFormatter.toSavedAddressDetails(
            address.addressId,
            address.recipient,
            address.addressLabel,
            address.addressDetails,
            AddressRegion.values().firstOrNull{it.value == address.addressFormat} ?: AddressRegion.UK
        )
        repository.addressCache[customerAddress.addressId] =  (
            AddressChange(
                customerAddress.addressId,
                false,
                customerAddress.recipient,
                customerAddress
            )
        )
        repository.selectAddress(customerAddress.addressId)
        return callback.onSuccess(customerAddress)
    }
}
