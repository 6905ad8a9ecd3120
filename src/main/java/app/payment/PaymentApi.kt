/*
 * Declares Retrofit calls for card authentication, card authorization, flexkey payment, digital
 * authorization, jwt and mid details, each returning an unparsed ResponseBody inside a Call that
 * the caller must execute or enqueue. Four of the six calls take the app-headers flag, accept and
 * Content-Type as separate header parameters. digitalAuthorization sends only its body, and
 * getMidDetails takes all of its headers in a single map.
 */
package app.payment

import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.HeaderMap
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Body
import okhttp3.ResponseBody
import payment.auth.DigitalAuthRequest
import peldenor.FlexKeyRequest
import peldenor.JWTRequest
import peldenor.PeldeNorEnrollmentRequest
import peldenor.PeldeNorValidationRequest
import retrofit2.Call

interface PaymentApi {

    @POST("card-authentication")
    fun cardAuthentication(
        @Body requestBody: PeldeNorEnrollmentRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @POST("card-authorization")
    fun cardAuthorization(
        @Body requestBody: PeldeNorValidationRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * card goes into the query string, so a value X sends the request to flexkey?card=X, while the
     * key request travels in the body.
     */
    @POST("flexkey")
    fun flexKeyPayment(
        @Query("card") card: String,
        @Body requestBody: FlexKeyRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * Declares no header parameters, so none of the per-call headers that the other POST calls
     * take are sent with this request.
     */
    @POST("digital-authorization")
    fun digitalAuthorization(
        @Body requestBody: DigitalAuthRequest
    ): Call<ResponseBody>

    @POST("jwt")
    fun requestJwt(
        @Body requestBody: JWTRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * siteId and channelId fill the path, and the header map is passed whole. This is the only
     * call that builds its own header map.
     */
    @GET("mid-details/{siteId}/{channelId}")
    fun getMidDetails(
        @Path("siteId") siteId: String,
        @Path("channelId") channelId: String,
        @HeaderMap header: Map<String, String>
    ): Call<ResponseBody>
}
