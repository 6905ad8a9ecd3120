/*
 * Function object whose every invoke builds the management API and returns a new, unexecuted
 * getAddresses Retrofit call.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import okhttp3.ResponseBody
import retrofit2.Call

class GetAddressesAction(private val service: AddressManagementService) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = AddressManagementService.createManagementApi(service).getAddresses()
}
