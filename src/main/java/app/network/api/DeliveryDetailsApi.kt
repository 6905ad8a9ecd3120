package app.network.api

import app.annotations.Label
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Takes no parameters and returns the raw body for the caller to parse.
 */
interface DeliveryDetailsApi {
    @Label(value = "delivery-details")
    fun getDeliveryDetails(): Call<ResponseBody>
}
