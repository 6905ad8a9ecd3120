package addressapi

import app.address.AddCustomerAddressRequest
import app.address.JdwAddressFieldRequest
import app.address.UpdateCustomerAddressRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The address-management service, relative to its "address-management-service/" base URL.
 * deleteAddress is the name its callers use for the additional-address-data lookup.
 */
interface AddressManagementApi {
    @GET("address")
    fun getAddresses(): Call<ResponseBody>

    @POST("address")
    fun addAddress(@Body request: AddCustomerAddressRequest): Call<ResponseBody>

    @PUT("address/{addressId}")
    fun updateAddress(@Path("addressId") addressId: String, @Body request: UpdateCustomerAddressRequest): Call<ResponseBody>

    @POST("address/lookup")
    fun deleteAddress(@Body request: JdwAddressFieldRequest): Call<ResponseBody>
}
