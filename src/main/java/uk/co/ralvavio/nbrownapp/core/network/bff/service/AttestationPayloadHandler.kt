/*
 * Handles a successful Play Integrity token response by storing the token as the attestation
 * payload in shared preferences and marking the service successful. The used count is reset only
 * when the new payload differs from the one stored under version 2. Under any other version the
 * stored payload counts as absent, so the count resets.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service

import attestation.AttestationManager
import com.google.android.play.core.integrity.IntegrityTokenResponse
import storage.SharedPrefsStore

class AttestationPayloadHandler(
    private val service: BffAttestationService,
    private val deviceId: String,
    private val accountRef: String,
) : (IntegrityTokenResponse) -> Unit {
    override fun invoke(attestationResponse: IntegrityTokenResponse) {
        val result = attestationResponse.token()
        service.analyticsService.flush()
        // The !! throws when the response has no token, before anything is written; the analytics
        // flush above has already run.
        val payload = result!!

        val store = (service.attestationRepo as AttestationManager).sharedPrefs as SharedPrefsStore

        // Reset the used count when the stored payload changes
        val attestationInvalid =
            payload != (
                if (2 == store.prefs.getLong("attestationVersion", 0L).toInt()) {
                    store.prefs.getString(
                        "attestationPayloadPlayIntegrity",
                        null,
                    )
                } else {
                    null
                }
            )
        if (attestationInvalid) {
            store.writeLong(0, "attestationUsedCount")
        }
        store.writeString("attestationPayloadPlayIntegrity", payload)
        store.writeLong(2, "attestationVersion")
        // An empty token stores a time of zero instead of the current time.
        store.writeLong(if (payload.isNotEmpty()) System.currentTimeMillis() else 0L, "attestationTime")

        service.setSuccess(payload, deviceId, accountRef, true)
    }
}
