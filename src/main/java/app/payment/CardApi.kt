/*
 * Declares Retrofit calls that read card data, look up details for a bin and update a card by
 * token, each returning the raw ResponseBody for the caller to parse. Every call takes the
 * app-headers flag, accept and Content-Type as header parameters rather than fixed annotations, so
 * callers must supply all three each time.
 */
package app.payment

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Body
import app.card.AddEditCardRequest
import okhttp3.ResponseBody
import retrofit2.Call

interface CardApi {

    @GET("card")
    fun getCard(
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * bin fills the {bin} segment as a Long; the raw body is returned unparsed.
     */
    @GET("bin/{bin}")
    fun getBinDetails(
        @Path("bin") bin: Long,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @PUT("card/{token}")
    fun updateCard(
        @Path("token") token: String,
        @Body requestBody: AddEditCardRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>
}
