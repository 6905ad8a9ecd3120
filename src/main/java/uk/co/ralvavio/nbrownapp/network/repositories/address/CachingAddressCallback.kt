/*
 * Caches an address returned by the add-address call through cacheAddress, which also moves the
 * selection, then passes it to the caller; errors are forwarded unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import app.address.CustomerAddress2 as CustomerAddress
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CachingAddressCallback(val repository: AddressRepository, val callback: ResultCallback) :
    ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any) {
        response as CustomerAddress
        repository.cacheAddress(response)
        callback.onSuccess(response)
    }
}
