/*
 * Saves an address without a network call: the entered details are formatted into a customer
 * address, cached in the repository and passed to the callback, synchronously on the caller's
 * thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import app.address.format.AddressFormatter
import app.address.AddressDetails2 as AddressDetails
import app.util.holders.AddressRegion
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class AddressFormatCoroutine(
    private val repository: AddressRepository,
    private val recipient: String,
    private val addressLabel: String,
    private val addressDetails: AddressDetails,
    private val addressFormat: AddressRegion,
    private val callback: ResultCallback
) {

    fun execute() {
        // The id is the cache size before insertion, the same value cacheAddress then selects;
        // e.g. a cache of two entries gives "2".
        val customerAddress = AddressFormatter.toSavedAddressDetails(
            (repository.addressCache.size).toString(),
            recipient,
            addressLabel,
            addressDetails,
            addressFormat
        )
        repository.cacheAddress(customerAddress)
        return callback.onSuccess(customerAddress)
    }
}
