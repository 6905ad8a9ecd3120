/*
 * Failure listener for the Play Integrity task: it logs the exception, reports it as the non-fatal
 * analytics event bff_safety_net_failed with the device and account, and fails the attestation
 * with -3, the same code JwsValidationHandler uses when no result arrives.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import logging.Logger2
import app.content.model.AnalyticsErrorLogger
import com.google.android.gms.tasks.OnFailureListener
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class FailureCallback(private val repository: AttestationRepository,
                      private val callback: ResultCallback,
                      private val deviceId: String,
                      private val accountRef: String) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val message = "BFF Attestation Play Integrity error: $e"
        Logger2.d(message)
        val nonFatal = Exception("$message - deviceId: $deviceId , accountRef: $accountRef")
        AnalyticsErrorLogger.logNonFatal("bff_safety_net_failed", "Warning", nonFatal)
        repository.failAttestation(message, -3, callback, deviceId, accountRef) }
}
