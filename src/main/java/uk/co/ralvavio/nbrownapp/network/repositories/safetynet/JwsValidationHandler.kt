/*
 * Checks a SafetyNet attestation result before accepting it. invoke() decodes the JWS payload,
 * parses it as BffSafetyNetJws and counts the device as secure only when basicIntegrity and
 * ctsProfileMatch are both true. A secure result is cached in SafetyNetAttestation and completed
 * through the repository. An insecure result either triggers one more request through the
 * repository or starts the ten-minute timeout and fails with 10001, and a missing result fails
 * with -3. Problems along the way are reported as non-fatal analytics events.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import android.content.Context
import android.util.Base64
import app.content.model.AnalyticsErrorLogger
import app.prefs.SafetyNetAttestation
import checkout.ApiClientFactory
import analytics.MPulseEvents
import com.google.gson.Gson
import logging.Logger2
import com.google.android.gms.safetynet.SafetyNetApi
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffSafetyNetJws

/**
 * allowRetry decides what an insecure result does; nonce is kept only so the retry can resend the
 * same nonce.
 */
class JwsValidationHandler(
        private val allowRetry: Boolean,
        private val repository: AttestationRepository,
        private val context: Context,
        private val nonce: ByteArray,
        private val callback: ResultCallback,
        private val deviceId: String,
        private val accountRef: String
) : Function2<SafetyNetApi.AttestationResponse?, String?, Unit> {

    override fun invoke(result: SafetyNetApi.AttestationResponse?, errorMessage: String?) {
        result?.jwsResult?.let {
            MPulseEvents.trackSafetyNet()
            val jwsString = it
            var decodeJws: String? = null
            // A compact JWS has three dot-separated parts (header, payload, signature), and only
            // index 1, the payload, is URL-safe Base64 decoded. Any other part count leaves
            // decodeJws null, which counts as insecure.
            val split = it.split("\\.".toRegex()).toTypedArray()
            if (split.size == 3) {
                decodeJws = String(Base64.decode(split[1], Base64.URL_SAFE))
            }

            var isSecureAttestation: Boolean = false
            val storedDeviceId = SafetyNetAttestation.deviceId
            if (decodeJws != null) {
                try {
                    val sff: BffSafetyNetJws = Gson().fromJson(decodeJws, BffSafetyNetJws::class.java)

                    // Logging and the verdict use different tests, so a payload with an error but
                    // both flags true is logged and still accepted.
                    if (sff.error != null || sff.basicIntegrity.not() || sff.ctsProfileMatch.not()) {
                        val nonFatal = Exception("JwsValidation fail - deviceId: $storedDeviceId, " +
                                "basicIntegrity: ${sff.basicIntegrity} , " +
                                "ctsProfileMatch: ${sff.ctsProfileMatch} , " +
                                "error: ${sff.error}" +
                                ", advice: ${sff.advice}")
                        AnalyticsErrorLogger.logNonFatal("bff_safety_net_failed", "Warning", nonFatal)
                    }

                    if (sff.basicIntegrity && sff.ctsProfileMatch) {
                        isSecureAttestation = true
                    }

                } catch (e: Exception) {
                    val message = "JwsValidation - exception $e, deviceId: $storedDeviceId, decodeJws: $decodeJws"
                    Logger2.d(message)
                    val nonFatal = Exception(message)
                    AnalyticsErrorLogger.logNonFatal("bff_safety_net_failed", "Warning", nonFatal)

                    isSecureAttestation = false
                }
            } else {
                Logger2.d("JwsValidation - decodeJws is null")
                AnalyticsErrorLogger.logNonFatal("bff_safety_net_failed", "Warning", Exception("JwsValidation - decodeJws is null"))
            }

            // Only the raw jwsString is saved and forwarded, not the decoded payload.
            if (isSecureAttestation == true) {
                SafetyNetAttestation.saveAttestation(ApiClientFactory.getPlatformType(), jwsString)
                repository.completeWithToken(jwsString, callback, deviceId, accountRef)
            }
            else {
                if (allowRetry) {
                    // The retry is requested with allowRetry false and the original nonce.
                    repository.requestSafetyNetAttestation(context, nonce, false, callback, deviceId, accountRef)
                } else {
                    // Starts the local ten-minute timeout and logs it as bff_retry_logic before
                    // failing with 10001.
                    SafetyNetAttestation.startTenMinuteTimeout(false)
                    val analyticMessage = "BFF Attestation ten minute timeout active (by local) - deviceId: $deviceId , accountRef: $accountRef"
                    AnalyticsErrorLogger.logNonFatal("bff_retry_logic", "Warning", Exception(analyticMessage))
                    repository.failAttestation("BFF Attestation ten minute timeout active (by local)", 10001, callback, deviceId, accountRef)
                }
            }

        } ?: run {
            // A null errorMessage becomes "Empty attestationPayload", so the failure always
            // carries text.
            var error = errorMessage
            if (error == null) {
                error = "Empty attestationPayload"
            }
            Logger2.d("BFF Attestation error: $error")
            val nonFatal = Exception("$error - deviceId: $deviceId , accountRef: $accountRef")
            AnalyticsErrorLogger.logNonFatal("bff_safety_net_failed", "Warning", nonFatal)
            repository.failAttestation(error, -3, callback, deviceId, accountRef)
        }

    }

}
