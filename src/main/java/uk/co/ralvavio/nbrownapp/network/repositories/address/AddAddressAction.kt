/*
 * Function object that, on each invoke, builds the management API from the service and returns a
 * new, unexecuted Retrofit call that adds the stored request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import okhttp3.ResponseBody
import retrofit2.Call

import app.address.AddCustomerAddressRequest

class AddAddressAction(
    private val service: AddressManagementService,
    private val request: AddCustomerAddressRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = AddressManagementService.createManagementApi(service).addAddress(request)
}
