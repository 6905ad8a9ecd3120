/*
 * Declares Retrofit calls that pay via credit and fetch credit details, both returning a raw
 * ResponseBody. payViaCredit sends only its body, without the three header parameters that
 * getCreditDetails requires.
 */
package app.payment

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Body
import credit.PayViaCreditRequest
import okhttp3.ResponseBody
import retrofit2.Call

interface CreditCardApi {

    @POST("pay-via-credit")
    fun payViaCredit(@Body requestBody: PayViaCreditRequest):
     Call<ResponseBody>

    @GET("credit-details")
    fun getCreditDetails(
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>
}
