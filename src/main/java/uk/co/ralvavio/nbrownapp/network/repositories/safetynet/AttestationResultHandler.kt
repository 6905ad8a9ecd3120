/*
 * Success listener for a Play Integrity token request: it records the event, caches the token in
 * SafetyNetAttestation and hands it to the repository to finish the attestation.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import app.prefs.SafetyNetAttestation
import checkout.ApiClientFactory
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import com.google.android.play.core.integrity.IntegrityTokenResponse

class AttestationResultHandler(
        private val repository: AttestationRepository,
        private val callback: ResultCallback,
        private val deviceId: String,
        private val accountRef: String
) : Function1<IntegrityTokenResponse, Unit> {

    override fun invoke(it: IntegrityTokenResponse) {
        val jwsResult = it.token()

        MPulseEvents.trackSafetyNet()
        // If token() returns null, the !! throws here before anything is saved or completed.
        SafetyNetAttestation.saveAttestation(ApiClientFactory.getPlatformType(), jwsResult!!)
        repository.completeWithToken(jwsResult, callback, deviceId, accountRef)
    }

}
