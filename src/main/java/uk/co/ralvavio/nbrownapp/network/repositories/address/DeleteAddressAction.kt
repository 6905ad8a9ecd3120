/*
 * Function object holding a delete request; each invoke builds the management API from the service
 * and returns a new, unexecuted deleteAddress Retrofit call.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import okhttp3.ResponseBody
import retrofit2.Call

import app.address.JdwAddressFieldRequest as AddressFieldRequest

class DeleteAddressAction(
    private val service: AddressManagementService,
    private val request: AddressFieldRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = AddressManagementService.createManagementApi(service).deleteAddress(request)
}
