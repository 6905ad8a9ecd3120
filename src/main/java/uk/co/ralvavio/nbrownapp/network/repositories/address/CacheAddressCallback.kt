/*
 * Stores a saved or updated address returned by the service under its addressId, replacing any
 * entry with that key in place. It then selects that address and passes it to the caller; errors
 * are forwarded unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import address.AddressChange
import app.address.CustomerAddress2 as CustomerAddress
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CacheAddressCallback(val repository: AddressRepository, val callback: ResultCallback) :
    ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any) {
        response as CustomerAddress
        repository.addressCache[response.addressId] =
            AddressChange(
                response.addressId,
                false,
                response.recipient,
                response
            )
        repository.selectAddress(response.addressId)
        callback.onSuccess(response)
    }
}
