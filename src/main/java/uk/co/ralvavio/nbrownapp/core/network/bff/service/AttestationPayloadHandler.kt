package uk.co.ralvavio.nbrownapp.core.network.bff.service

import attestation.AttestationManagerImpl
import storage.SharedPrefsStore

class AttestationPayloadHandler(
    private val service: BffAttestationService,
    private val deviceId: String,
    private val accountRef: String,
) : (wb.e_2) -> Unit {
    override fun invoke(attestationResponse: wb.e_2) {
        val result = attestationResponse.a()
        service.analyticsService.flush()
        // A null result throws here, before anything is stored.
        val payload = result!!

        val store = (service.attestationRepo as AttestationManagerImpl).preferences as SharedPrefsStore

        // Reset the used count when the stored payload changes
        val attestationInvalid =
            payload != (
                if (2 == store.sharedPreferences.getLong("attestationVersion", 0L).toInt()) {
                    store.sharedPreferences.getString(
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
        // An empty payload stores time 0 instead of now.
        store.writeLong(if (payload.isNotEmpty()) System.currentTimeMillis() else 0L, "attestationTime")

        service.setSuccess(payload, deviceId, accountRef, true)
    }
}
