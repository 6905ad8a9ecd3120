package app.payment

import app.annotations.Blob
import app.annotations.Caption
import app.annotations.Flag
import app.annotations.Label
import app.annotations.Mapping
import app.annotations.Payload
import app.annotations.Tagged
import okhttp3.ResponseBody
import payment.auth.DigitalAuthRequest
import payment.auth.MidDetailsResponse
import peldenor.FlexKeyRequest
import peldenor.JWTRequest
import peldenor.PeldeNorEnrollmentRequest
import peldenor.PeldeNorValidationRequest
import retrofit2.Call

/**
 * Most calls take the same three mapped values. digitalAuthorization takes none of them, and
 * getMidDetails takes a caller-built map instead.
 */
interface PaymentApi {

    @Caption("card-authentication")
    fun cardAuthentication(
        @Tagged requestBody: PeldeNorEnrollmentRequest,
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>

    @Caption("card-authorization")
    fun cardAuthorization(
        @Tagged requestBody: PeldeNorValidationRequest,
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>

    @Caption("flexkey")
    fun flexKeyPayment(
        @Blob("card") card: String,
        @Tagged requestBody: FlexKeyRequest,
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>

    @Caption("digital-authorization")
    fun digitalAuthorization(
        @Tagged requestBody: DigitalAuthRequest
    ): Call<ResponseBody>

    @Caption("jwt")
    fun requestJwt(
        @Tagged requestBody: JWTRequest,
        @Mapping("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Mapping("accept") accept: String,
        @Mapping("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * siteId and channelId fill the path, and the header map is passed whole. This is the only
     * call that decodes to a typed response instead of a raw body.
     */
    @Label("mid-details/{siteId}/{channelId}")
    fun getMidDetails(
        @Payload("siteId") siteId: String,
        @Payload("channelId") channelId: String,
        @Flag header: Map<String, String>
    ): Call<MidDetailsResponse>
}
