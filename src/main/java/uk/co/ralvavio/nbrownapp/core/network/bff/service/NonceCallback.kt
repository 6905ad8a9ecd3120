/*
 * Retrofit callback for the nonce request that starts attestation. On success it clears the cached
 * payload, resets the attestation manager, stores the nonce and passes it on to request an
 * Integrity token, so the later steps work with that nonce. A transport failure sets error code
 * -6. An unsuccessful or empty response is also reported as a warning and sets -5.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service

import attestation.AttestationManager
import app.errors.ErrorEvent
import app.errors.Severity
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.network.objects.BffNonceResponse

class NonceCallback(
    private val service: BffAttestationService,
    private val projectKey: String,
    private val deviceId: String,
    private val accountRef: String,
) : Callback<BffNonceResponse> {
    override fun onFailure(
        call: Call<BffNonceResponse>,
        t: Throwable,
    ) {
        val error = "Error when getting nonce from server (network)"
        Logger.d("BFF Attestation error: $error: $t")

        service.setErrorState(error, -6, deviceId, accountRef)
    }

    override fun onResponse(
        call: Call<BffNonceResponse>,
        response: Response<BffNonceResponse>,
    ) {
        val responseBody = response.body()

        // A successful status with a null body still counts as a failure and takes the -5 path.
        if (response.isSuccessful && responseBody != null) {
            // Drops the payload held on the service class so the previous one does not carry over
            // past the new nonce.
            BffAttestationService.attestationPayload = null
            val attestationManager = service.attestationRepo as AttestationManager
            attestationManager.resetAttestation(false)
            val nonce = responseBody.message
            attestationManager.sharedPrefs.writeString("nonce", nonce)
            // With a dev bypass for this project key, the manager is marked initialized at once;
            // the token request below is still made.
            if (attestationManager.isDevBypassAllowed(projectKey)) {
                attestationManager.initialized = true
            }
            service.requestIntegrityToken(
                nonce,
                deviceId,
                accountRef,
                projectKey,
            )
        } else {
            val error = "Error when getting nonce from server: error code ${response.code()}"
            service.crashReportingService.report(
                Exception("$error - deviceId: $deviceId , accountRef: $accountRef}"),
                ErrorEvent.BFF_NONCE_FAILED,
                Severity.WARNING,
            )
            Logger.d("BFF Attestation error: $error")

            service.setErrorState(error, -5, deviceId, accountRef)
        }
    }
}
