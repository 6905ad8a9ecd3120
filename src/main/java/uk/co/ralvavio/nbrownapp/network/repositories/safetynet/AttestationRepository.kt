/*
 * Obtains a device attestation token for BFF calls and hands it to a ResultCallback, letting only
 * one attestation run at a time across callers. runAttestation takes a mutex and sets the shared
 * inProgress flag. It then reuses a stored payload, returns a configured value, or launches
 * runAttestationIO, which fetches a nonce off the main thread and passes it to
 * attestWithPlayIntegrity. That method picks either the SafetyNet request or a Play Integrity
 * token request, and the result handlers report back through completeWithToken or failAttestation.
 * Those two clear inProgress and store or drop the shared payload, which callers that waited in
 * runAttestation then read; all of this state lives in the companion, so every repository instance
 * shares it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.safetynet

import app.brand.BrandHelper
import app.content.model.AnalyticsErrorLogger
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.prefs.SafetyNetAttestation
import checkout.ApiClientFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import app.nonce.NonceApi
import org.awaitility.Awaitility
import org.awaitility.core.ConditionTimeoutException
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.SafetyNetCallbackAdapter
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.SafetyNetSettings
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

/**
 * Error codes passed to callback.onError by the failure paths in this class.
 */
private const val UNCONNECTED = -1
private const val EXPIRED = -2
private const val TIMEOUT = -3

class AttestationRepository(
    private val service: NonceApi,
    private val loginUserHelper: LoginHelper = LoginHelperHolder.getInstance()
) : ApiResponseHandler() {

    companion object {
        /**
         * Guards only the check-and-set of inProgress; it is released before any attestation work
         * starts.
         */
        private val attestationMutex = Mutex()
        /**
         * True from when a caller starts a fresh attestation until completeWithToken or a
         * first-attempt handleAttestationError clears it; later callers wait for it to drop.
         */
        private val inProgress = AtomicBoolean(false)
        /**
         * Set when inProgress becomes true; reportSlowCall measures elapsed time from it.
         */
        private var startTimeMillis = 0L

        /**
         * Result of the last attestation, read by callers that waited; a first-attempt failure
         * sets it to null so those callers report failure.
         */
        private var savedAttestationPayload: String? = null

        val attestationLiveData = MutableLiveData<String?>(null)

        // The last attestation error for the main screen to show; it sets null once shown.
        val errorBffAttestation = MutableLiveData<app.content.model.ErrorBffAttestation?>(null)

        /**
         * Only a first attempt clears the shared flag and payload and reports timing; a waiter
         * passes false, so it forwards the error without touching the in-flight attestation's
         * state.
         */
        private fun handleAttestationError(errMsg: String, errorCode: Int,
                                           callback: ResultCallback, deviceId: String,
                                           accountRef: String, isFirstAttempt : Boolean) {
            if (isFirstAttempt) {
                savedAttestationPayload = null
                inProgress.set(false)
                reportSlowCall(false, errMsg, errorCode, deviceId, accountRef)
            }
            callback.onError(errorCode, errMsg)
        }

        private fun reportSlowCall(successCall: Boolean, errMsg: String?, errCode: Int?,
                                   deviceId: String?, accountRef: String?) {
            // Example: startTimeMillis 1000 and now 17500 gives 16500 ms, above 15000, so an
            // analytics error is logged; exactly 15000 ms is not.
            val progressTimeInMs = System.currentTimeMillis() - startTimeMillis
            if (progressTimeInMs > 15000L) {
                val msg = "Progress ${progressTimeInMs}ms." +
                        " Over wait time 15000ms." +
                        " May need consider increase wait time"
                AnalyticsErrorLogger.logError(
                    Exception("$msg" +
                            " - successCall: $successCall, errMsg: $errMsg, errCode: $errCode" +
                            ", deviceId: $deviceId" +
                            " , accountRef: $accountRef"), "bff_safety_net_failed")
            }
        }

        /**
         * The finally block in runAttestation unlocks only while that call still holds the mutex,
         * not after it was released at point 0 or 1. The isLocked check skips an unlocked mutex. If unlock still throws
         * IllegalStateException, only a non-fatal warning tagged with the point number is logged.
         */
        private fun Context.unlockMutex(point: Int) {
            try {
                if (attestationMutex.isLocked) {
                    attestationMutex.unlock()
                }
            } catch (ex: IllegalStateException) {
                // The point number fills the string resource's placeholder and identifies which
                // unlock site failed.
                val e = Exception(getString(R.string.non_fatal_mutex_lock_is_not_locked, point.toString()))
                AnalyticsErrorLogger.logNonFatal("mutex_not_locked", "Warning", e)
            }
        }
    }

    /**
     * Entry point for failures reported from asynchronous handlers; it always counts as a first
     * attempt, so inProgress is cleared and waiting callers stop.
     */
    fun failAttestation(errMsg: String, errorCode: Int,
                                callback: ResultCallback, deviceId: String, accountRef: String) {
        handleAttestationError(errMsg, errorCode, callback, deviceId, accountRef, true)
    }

    /**
     * The token is stored before inProgress is cleared, so a waiter that sees the flag drop reads
     * this token; an empty token is non-null and is still passed to waiters as a success.
     */
    fun completeWithToken(token: String, callback: ResultCallback,
                                  deviceId: String, accountRef: String) {
        savedAttestationPayload = token
        inProgress.set(false)
        reportSlowCall(true, null, null, deviceId, accountRef)
        callback.onSuccess(token)
    }

    /**
     * The callback fires directly on the stored-payload, configured-value and error paths, and
     * later from listeners when a network attestation is started.
     */
    suspend fun runAttestation(context: Context, callback: ResultCallback, pageType: PageType) {
        val deviceId = SafetyNetAttestation.deviceId
        // With no session the safe-call chain yields null, and toString turns it into the text
        // "null", which then appears in log messages.
        val accountRef = loginUserHelper.sessionState.value?.accountRef.toString()
        // Records whether this call still owns the mutex, so that the finally block unlocks at
        // most once.
        var holdsMutex = false
        try {
            attestationMutex.lock()
            holdsMutex = true
            // Another caller has already started an attestation, so this one releases the lock and
            // waits for that result instead of starting a second attestation.
            if (inProgress.get()) {
                holdsMutex = false
                context.unlockMutex(0)
                // Wait for the attestation call already in progress to finish
                // Awaitility's defaults: polled every 100 ms for at most 10 s.
                Awaitility.await().until { !inProgress.get() }
                // Read after the wait ends; null means the other attestation failed.
                val otherPayload = savedAttestationPayload
                if (otherPayload != null) {
                    callback.onSuccess(otherPayload)
                } else {
                    Logger.error("BFF Attestation error: Another attestation call result fail")
                    AnalyticsErrorLogger.logNonFatal(
                        "bff_other_failed",
                        "Warning",
                        Exception("Another attestation call result fail" +
                                " - deviceId: $deviceId" +
                                " , accountRef: $accountRef")
                    )
                    handleAttestationError("Another attestation call result fail",
                        UNCONNECTED, callback, deviceId, accountRef, isFirstAttempt = false)
                }
                // The finally block skips unlockMutex(2), as this call no longer holds the
                // mutex.
                return
            }
            // Set while the lock is held, so any caller that locks after this point sees true and
            // waits.
            inProgress.set(true)
            startTimeMillis = System.currentTimeMillis()
            holdsMutex = false
            // The lock is released before the network work, so waiters do not block on the mutex
            // while a token is fetched.
            context.unlockMutex(1)

            val platformType = ApiClientFactory.getPlatformType()
            // An expired or usage-limited stored attestation is treated as absent, which forces a
            // fresh attestation below.
            var payload: String? = if (SafetyNetAttestation.isAttestationExpired ||
                                        SafetyNetAttestation.isUsageLimitReached) {
                                        null
                                    } else {
                                        SafetyNetAttestation.getAttestationPayload(platformType)
                                    }

            // In debug builds with a non-empty remote config value, that value is returned as the
            // token when SafetyNet is in use. Under Play Integrity outside BFF prod, a stored
            // payload equal to that value is reset instead, so that a real attestation runs.
            val flag = RepositoryAccessor.repository.remoteConfig.getString("device_attestation_pass")
            if (DevFlags.isDebugBuild && flag.isNotEmpty()) {
                if (SafetyNetAttestation.shouldUseAttestation && SafetyNetSettings.instance) {
                    Logger.debug("BFF Attestation use dev bypass A")
                    return completeWithToken(flag, callback, deviceId, accountRef)
                } else if (SafetyNetAttestation.isPlayIntegrityEnabled &&
                            !SafetyNetAttestation.isBffProd &&
                            payload == flag) {
                    SafetyNetAttestation.reset(true)
                    payload = null
                }
            }
            val attestationConfig = RepositoryAccessor.repository.getDeviceAttestationConfig()
            // When remote config sets skipSafetyNetApi, an empty token is returned as a success.
            if (attestationConfig != null && attestationConfig.skipSafetyNetApi) {
                Logger.debug("BFF Attestation skip by firebase")
                return completeWithToken("", callback, deviceId, accountRef)
            }
            // Only a missing or empty payload leads to a fresh attestation, and that needs Google
            // Play Services to be available.
            if (payload == null || payload.isEmpty()) {
                val availability = GoogleApiAvailability.getInstance()
                val available = availability.isGooglePlayServicesAvailable(context)
                if (available == ConnectionResult.SUCCESS) {
                    runAttestationIO(context, deviceId, callback, accountRef, pageType)
                } else {
                    Logger.error("BFF Attestation error: No Google play service")
                    AnalyticsErrorLogger.logError(Exception("No Google play service" +
                            " - deviceId: $deviceId" +
                            " , accountRef: $accountRef"), "bff_other_failed")
                    handleAttestationError("No Google play service",
                        EXPIRED, callback, deviceId, accountRef, isFirstAttempt = true)
                }
            } else {
                Logger.debug("BFF Attestation use saved attestationPayload")
                completeWithToken(payload, callback, deviceId, accountRef)
            }
        } catch (e: ConditionTimeoutException) {
            Logger.error("BFF Attestation error: Timeout by other endpoint is calling and still in progress")
            AnalyticsErrorLogger.logNonFatal("bff_other_failed", "Warning", Exception("Timeout by other endpoint" +
                    " is calling and still in progress" +
                    " - deviceId: $deviceId" +
                    " , accountRef: $accountRef"))
            handleAttestationError(
                "Timeout by other endpoint is calling and still in progress",
                TIMEOUT, callback, deviceId, accountRef, isFirstAttempt = false)
        } finally {
            // Unlocks only when an exception other than ConditionTimeoutException escapes between
            // lock() and the first release.
            if (holdsMutex) context.unlockMutex(2)
        }
    }

    private fun runAttestationIO(context: Context, deviceId: String, callback: ResultCallback,
                                  accountRef: String, pageType: PageType) {
        // A new scope on the IO dispatcher keeps the blocking execute() call off the caller's
        // thread; the scope is not stored anywhere.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null response body throws, which lands in the catch below; that fails with
                // code 2 and clears inProgress.
                val nonceResponseObject = service.requestNonce(deviceId, "android",
                    BrandHelper.getCurrentBrandCode()).execute().body()
                    ?: throw IllegalStateException("No nonce in the response")
                attestWithPlayIntegrity(context, nonceResponseObject.message, callback,
                    deviceId, accountRef)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                failAttestation(t.message ?: "", 2, callback, deviceId, accountRef)
                Logger.e(t)
            }
        }
    }

    /**
     * Sends the SafetyNet attest request; successful results reach JwsValidationHandler through
     * SafetyNetCallbackAdapter, and failures reach it as a null result with the exception message.
     */
    fun requestSafetyNetAttestation(context: Context, nonce: ByteArray,
                                    isFirstAttempt : Boolean, callback: ResultCallback,
                                    deviceId: String, accountRef: String) {
        val flag = RepositoryAccessor.repository.remoteConfig.getString("device_attestation_pass")
        // In debug builds a non-empty remote config value is returned directly as the token, and
        // no SafetyNet call is made.
        if (DevFlags.isDebugBuild && flag.isNotEmpty()) {
            Logger.debug("BFF Attestation use dev bypass B1")
            completeWithToken(flag, callback, deviceId, accountRef)
            return
        }

        val apiKey: String = context.getString(R.string.bff_safetynet_api_key)
        val callbackHandler = JwsValidationHandler(isFirstAttempt, this, context, nonce,
                                                    callback, deviceId, accountRef)
        val onAttestSuccess = SafetyNetCallbackAdapter(callbackHandler)
        SafetyNet.getClient(context)
            .attest(nonce, apiKey)
            .addOnSuccessListener { onAttestSuccess(it) }
            .addOnFailureListener { callbackHandler(null, it.message) }
    }

    fun attestWithPlayIntegrity(context: Context, nonce: String,
                                callback: ResultCallback, deviceId: String,
                                accountRef: String) {
        // When Play Integrity is off, the SafetyNet path is used. When it is on,
        // SafetyNetSettings.instance is only forced on for BFF prod.
        if (SafetyNetAttestation.isPlayIntegrityEnabled) {
            if (SafetyNetAttestation.isBffProd) {
                SafetyNetSettings.instance = true
            }
        } else {
            SafetyNetSettings.instance = true
            // Derived from attestationFailedOnceAlready and passed on to JwsValidationHandler.
            val isFirstAttempt = !SafetyNetAttestation.attestationFailedOnceAlready
            // The nonce string is converted to bytes with Kotlin's default UTF-8 encoding.
            requestSafetyNetAttestation(context, nonce.toByteArray(), isFirstAttempt,
                callback, deviceId, accountRef)
            return
        }
        val flag = RepositoryAccessor.repository.remoteConfig.getString("device_attestation_pass")
        // Under Play Integrity, the debug remote config value is returned only for BFF prod;
        // otherwise a real token is requested.
        if (DevFlags.isDebugBuild && flag.isNotEmpty() && SafetyNetAttestation.isBffProd) {
            Logger.debug("BFF Attestation use dev bypass B2")
            completeWithToken(flag, callback, deviceId, accountRef)
        } else {
            val cloudProjectNumber: Long
            // Create an instance of a manager.
            try {
                // The catch below covers getCloudProjectNumber throwing NumberFormatException. In
                // that case an analytics error is logged and the attestation fails.
                cloudProjectNumber = context.getString(R.string.gcm_defaultSenderId).toLong()
                val integrityManager = IntegrityManagerFactory.create(context)
                // Request the integrity token by providing a nonce.
                val integrityTokenResponse = integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setCloudProjectNumber(cloudProjectNumber)
                        .setNonce(nonce)
                        .build())
                // The success listener feeds AttestationResultHandler, and failures go to
                // FailureCallback; both are given this repository, the callback and the log
                // identifiers.
                val resultHandler = AttestationResultHandler(this, callback, deviceId, accountRef)
                integrityTokenResponse.addOnSuccessListener { resultHandler(it) }
                    .addOnFailureListener(
                        FailureCallback(this, callback, deviceId, accountRef)
                    )
            } catch (e: NumberFormatException) {
                val error = Exception("Fail get cloud project number from google-services.json")
                AnalyticsErrorLogger.logError(error, "bff_safety_net_failed")
                // Failing here counts as a first attempt, so inProgress is cleared and the stored
                // payload is dropped for any waiters.
                failAttestation(error.message ?: "", 2, callback, deviceId, accountRef)
            }
        }
    }
}
