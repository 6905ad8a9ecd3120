/*
 * On a failed Play Integrity request, logs the error, reports it as a warning with the device and
 * account refs, and moves the service into an error state.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service

import app.errors.ErrorEvent
import app.errors.Severity
import logging.Logger

class IntegrityFailureListener(
    private val service: BffAttestationService,
    private val deviceId: String,
    private val accountRef: String,
) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        val errorMessage = "BFF Attestation Play Integrity error: $e"
        Logger.d(errorMessage)

        service.crashReportingService.report(
            Exception("$errorMessage - deviceId: $deviceId , accountRef: $accountRef"),
            ErrorEvent.BFF_SAFETY_NET_FAILED,
            Severity.WARNING,
        )

        // Code -3 keeps this failure apart from the nonce errors -5 and -6 set in NonceCallback.
        service.setErrorState(errorMessage, -3, deviceId, accountRef)
    }
}
