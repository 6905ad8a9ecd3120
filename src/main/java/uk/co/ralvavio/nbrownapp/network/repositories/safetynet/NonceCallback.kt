/*
 * Retrofit callback for the nonce request started by AttestationCoroutine. A transport error fails
 * the attestation with -5, and a non-2xx status or empty body fails it with -4 and is also
 * reported to analytics as bff_nonce_failed. A good response clears the cached payload, resets
 * SafetyNetAttestation, saves the new nonce and starts Play Integrity with it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import android.content.Context
import app.content.model.AnalyticsErrorLogger
import app.prefs.SafetyNetAttestation
import logging.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffNonceResponse2

class NonceCallback(val deviceId: String, val accountRef: String, val repository: AttestationRepository, val callback: ResultCallback, val context: Context) : Callback<BffNonceResponse2> {
    override fun onFailure(call: Call<BffNonceResponse2>, t: Throwable) {
        Logger2.d("BFF Attestation error: Error when getting nonce from server (network): $t")
        repository.failAttestation("Error when getting nonce from server (network)", -5, callback, deviceId, accountRef)
    }

    override fun onResponse(call: Call<BffNonceResponse2>, rawResponse: Response<BffNonceResponse2>) {
        val raw: okhttp3.Response = rawResponse.raw()
        
        // isSuccessful covers HTTP 200 to 299, so a 503, for example, yields the message "error
        // code 503".
        if (!raw.isSuccessful || rawResponse.body() == null) {
            val message = "Error when getting nonce from server: error code " + raw.code()

            val nonFatal = Exception("$message - deviceId: $deviceId , accountRef: $accountRef}")
            AnalyticsErrorLogger.logNonFatal("bff_nonce_failed", "Warning", nonFatal)

            Logger2.d("BFF Attestation error: $message")
            repository.failAttestation(message, -4, callback, deviceId, accountRef)
        } else {
            // The !! cannot throw here because the branch above already handled a null body.
            val body: BffNonceResponse2 = rawResponse.body()!!
            // Clearing and resetting happen before the new nonce is saved and passed on.
            AttestationRepository.Companion.savedAttestationPayload = null
            SafetyNetAttestation.reset(false)
            SafetyNetAttestation.saveNonce(body.message)
            repository.attestWithPlayIntegrity(context, body.message, callback, deviceId, accountRef)
        }
    }
}
