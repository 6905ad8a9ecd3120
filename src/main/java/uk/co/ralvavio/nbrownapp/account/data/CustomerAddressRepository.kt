/*
 * Declares a suspending lookup whose list of addresses, or its failure, comes back wrapped in a
 * Result.
 */
package uk.co.ralvavio.nbrownapp.account.data

import result.Result
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

/** The signed-in customer's saved addresses. */
interface CustomerAddressRepository : AccountMarker {
    suspend fun getCustomerAddresses(): Result<List<AddressesResponse>>
}
