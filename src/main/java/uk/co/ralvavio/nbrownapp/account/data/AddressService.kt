/*
 * Retrofit interface whose suspend call issues a GET to a relative path, resolved against the
 * client's base URL, and returns a parsed list of address responses.
 */
package uk.co.ralvavio.nbrownapp.account.data

import retrofit2.http.GET
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.GetCustomerAddressesResponse

interface AddressService {

    @GET("address-management-service/address")
    suspend fun fetchCustomerAddresses(): List<GetCustomerAddressesResponse>

}
