/*
 * Retrofit declaration of a GET to nonce-request-service/. It sends the device id, device type and
 * brand as query parameters and returns a Call that yields BffNonceResponse2.
 */
package app.nonce

import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffNonceResponse2

interface NonceApi {

    @GET("nonce-request-service/")
    fun requestNonce(
        @Query("deviceId") deviceId: String,
        @Query("deviceType") deviceType: String,
        @Query("brand") brand: String
    ): Call<BffNonceResponse2>
}
