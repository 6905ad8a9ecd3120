package app.nonce

import app.annotations.Blob
import app.annotations.Label
import retrofit2.h_2
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffNonceResponse2

interface NonceApi {

    /**
     * Sends the three values under the field names "deviceId", "deviceType" and "brand".
     */
    @Label("nonce-request-service/")
    fun requestNonce(
        @Blob("deviceId") deviceId: String,
        @Blob("deviceType") deviceType: String,
        @Blob("brand") brand: String
    ): h_2<BffNonceResponse2>
}
