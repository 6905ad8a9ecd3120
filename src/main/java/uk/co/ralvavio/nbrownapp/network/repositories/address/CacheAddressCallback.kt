package uk.co.ralvavio.nbrownapp.network.repositories.address

import address.AddressChange
import model.CustomerAddress
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CacheAddressCallback(val repository: AddressRepository, val callback: ResultCallback) :
    ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    /**
     * Stores the updated address under its id, replacing any existing entry without changing its
     * order. Then it selects only this entry and forwards the address.
     */
    override fun onSuccess(response: Any) {
        response as CustomerAddress
        repository.addressCache[response.addressId] =
            AddressChange(
                addressId = response.addressId,
                recipient = response.recipient,
                addressData = response
            )
        repository.selectAddress(response.addressId)
        callback.onSuccess(response)
    }
}
