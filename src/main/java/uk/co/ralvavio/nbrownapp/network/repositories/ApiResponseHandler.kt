/*
 * Turns Retrofit responses and failures into ResultCallback outcomes, and updates the shared
 * SafetyNetAttestation and SafetyNetSettings state along the way. handleRequestResponse is the
 * entry point: a success with a body stops the named MPulseEvents timer, clears recorded
 * attestation failures and passes the body on. Every other outcome cancels the timer and goes to
 * one of the specific handlers below. Each path ends in exactly one onSuccess or onError call,
 * except a payload-limit response that still has retries left, which reports nothing and makes
 * handleRequestResponse return true.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.JsonUtils
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.SafetyNetSettings
import app.prefs.SafetyNetAttestation
import app.content.model.AnalyticsErrorLogger
import logging.Logger2

open class ApiResponseHandler {

    companion object

    /**
     * Counts down without going below zero and leaves negatives unchanged: 3 gives 2, 0 gives 0,
     * and -1 gives -1.
     */
    fun decrementIfPositive(currentCount: Int): Int {
        return if (currentCount > 0) currentCount - 1 else currentCount
    }

    /**
     * Resets SafetyNetSettings.instance and the attestation state on every call, before it looks
     * at retryCount. With retryCount 1 it logs a Warning and returns true without touching the
     * callback, so the caller must act on the result. With 0 it logs an Error, reports
     * BFF_PAYLOAD_MAX_LIMIT_REACHED and returns false.
     */
    fun handleBffPayloadMaxLimitReached(
        retryCount: Int,
        logTag: String?,
        callback: ResultCallback
    ): Boolean {
        SafetyNetSettings.instance = false
        val attestation = SafetyNetAttestation
        attestation.reset(true)
        attestation.setNonce("")

        if (retryCount > 0) {
            // A null logTag only skips the analytics log; the return value and the callback are
            // unaffected.
            logTag?.let {
                val errorMessage = "handleBffPayloadMaxLimitReached need retry: " + AnalyticsErrorLogger.describeContext()
                AnalyticsErrorLogger.logNonFatal(it, "Warning", Exception(errorMessage))
            }
            return true
        } else {
            logTag?.let {
                val errorMessage = "handleBffPayloadMaxLimitReached error: " + AnalyticsErrorLogger.describeContext()
                AnalyticsErrorLogger.logNonFatal(it, "Error", Exception(errorMessage))
            }
            val error = ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED
            callback.onError(error.code, error.message)
            return false
        }
    }

    /**
     * Chooses between two errors. An empty-JSON body on a BFF request counts as an attestation
     * failure: the attestation state is reset with false, its retry logic runs, and
     * BFF_ATTESTATION_PAYLOAD_ERROR is reported. Any other body, or any non-BFF request, gets
     * UNAUTHORIZED_ERROR.
     */
    fun handleUnauthorizedError(
        responseString: String?,
        logTag: String?,
        callback: ResultCallback,
        isBff: Boolean
    ) {
        if (JsonUtils.isEmptyJson(responseString) && isBff) {
            val attestation = SafetyNetAttestation
            attestation.reset(false)
            attestation.setNonce("")
            attestation.handleRetryLogic()

            logTag?.let {
                val errorMessage = "bff attestation unauthorized error: " + responseString + " , " + AnalyticsErrorLogger.describeContext()
                AnalyticsErrorLogger.logNonFatal(it, "Error", Exception(errorMessage))
            }

            val error = ErrorCode.BFF_ATTESTATION_PAYLOAD_ERROR
            callback.onError(error.code, error.message)
        } else {
            logTag?.let {
                val errorMessage = "unauthorized error: " + responseString + " , isBff: " + isBff + " , " + AnalyticsErrorLogger.describeContext()
                AnalyticsErrorLogger.logNonFatal(it, "Error", Exception(errorMessage))
            }

            val error = ErrorCode.UNAUTHORIZED_ERROR
            callback.onError(error.code, error.message)
        }
    }

    /**
     * Acts only when Play Integrity is enabled and a first failure has been recorded. It then
     * writes zero to both start times and clears the failed-once flag, so the next failure is
     * counted from scratch.
     */
    fun resetAttestationState() {
        val attestation = SafetyNetAttestation
        // Clears the recorded attestation failure state once a request succeeds
        if (attestation.isPlayIntegrityEnabled && !attestation.isPlayIntegrityFirstFailUnset) {
            attestation.setPlayIntegrityFirstFailStartTime(0L)
            attestation.setAttestationFailedOnceAlready(false)
            attestation.setTenMinuteTimeoutStartTime(0L)
        }
    }

    /**
     * Used for transport failures where there is no HTTP response. It logs the throwable, cancels
     * the timer only when a name is given, and always reports NETWORK_ERROR.
     */
    fun handleNetworkError(t: Throwable, callback: ResultCallback, timerName: String? = null) {
        Logger2.logError(t)
        timerName?.let { MPulseEvents.cancelTimer(it) }
        val error = ErrorCode.NETWORK_ERROR
        callback.onError(error.code, error.message)
    }

    /** Cancels the timer and reports GENERAL_ERROR. */
    fun handleGeneralError(callback: ResultCallback, timerId: String?) {
        timerId?.let { MPulseEvents.cancelTimer(it) }
        val error = ErrorCode.GENERAL_ERROR
        callback.onError(error.code, error.message)
    }

    /*
     * @param response The response
     * @param callback The callback interface to give back to the class that called this service
     * @param isBff Whether the request was made to the BFF service
     * @param logTag The metric crash logging tag
     * @return whether the request should be retried
     */
    fun handleRequestResponse(
        response: Response<*>,
        callback: ResultCallback,
        timerName: String? = null,
        isBff: Boolean = true,
        logTag: String? = null,
        retryCount: Int = 1
    ): Boolean {
        // here we hang onto whether a retry should occur or not
        var watchNeedsRetry = false

        val responseString: String? // lazy variable that gets assigned in if statement below

        val serviceResponse = response.raw()

        val body = response.body()

        // Success needs both a non-null body and a successful raw status. A successful status with
        // a null body falls into the error branches below and usually ends as GENERAL_ERROR.
        if (body != null && serviceResponse.isSuccessful) {
            timerName?.let { MPulseEvents.stopTimer(it) }

            resetAttestationState()

            callback.onSuccess(body)
        } else if (serviceResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
            timerName?.let { MPulseEvents.cancelTimer(it) }
            responseString = response.errorBody()?.string()
            handleUnauthorizedError(responseString, logTag, callback, isBff)
        } else {
            // The payload-limit code is treated specially only for BFF requests. For non-BFF
            // requests the same code falls through to the logged GENERAL_ERROR branch.
            val responseCode = serviceResponse.code
            if (isBff && responseCode == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
                timerName?.let { MPulseEvents.cancelTimer(it) }
                watchNeedsRetry = handleBffPayloadMaxLimitReached(retryCount, logTag, callback)
            } else {
                timerName?.let { MPulseEvents.cancelTimer(it) }

                logTag?.let {
                    val errorMessage = "onRequestResponse error: (" + serviceResponse.message + " , " + responseCode + ") , isBff: " + isBff + " , " + AnalyticsErrorLogger.describeContext()
                    AnalyticsErrorLogger.logNonFatal(it, "Error", Exception(errorMessage))
                }

                val error = ErrorCode.GENERAL_ERROR
                callback.onError(error.code, error.message)
            }
        }
        // True only on the BFF payload-limit path with retryCount above zero; every other path
        // returns false.
        return watchNeedsRetry
    }
}
