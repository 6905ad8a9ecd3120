/*
 * Function object pairing an address id with its update body; each invoke builds the management
 * API and returns a new, unexecuted updateAddress Retrofit call.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import okhttp3.ResponseBody
import retrofit2.Call

import app.address.UpdateCustomerAddressRequest

class UpdateAddressAction(
    private val service: AddressManagementService,
    private val addressId: String,
    private val request: UpdateCustomerAddressRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = AddressManagementService.createManagementApi(service).updateAddress(addressId, request)
}
