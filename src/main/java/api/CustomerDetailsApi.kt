/*
 * A Retrofit interface with one GET, whose raw body the caller parses.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/** The signed-in customer's account details (customer-details-service). */
interface CustomerDetailsApi {
    /**
     * The Content-Type header defaults to JSON unless a caller passes another value.
     */
    @GET("customer-details")
    fun fetchCustomerDetails(@Header("Content-Type") contentType: String = "application/json"): Call<ResponseBody>
}
