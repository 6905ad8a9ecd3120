/*
 * Declares one parameterless GET on delivery-details, resolved against the base URL.
 */
package app.network.api

import retrofit2.http.GET
import okhttp3.ResponseBody
import retrofit2.Call

interface DeliveryDetailsApi {
    @GET(value = "delivery-details")
    fun getDeliveryDetails(): Call<ResponseBody>
}
