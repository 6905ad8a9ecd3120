package uk.co.ralvavio.nbrownapp.core.network.bff

import attestation.AttestationManager
import attestation.AttestationPolicy
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode as AttestationErrorType
import uk.co.ralvavio.nbrownapp.helpers.JsonUtils
import app.errors.ErrorEvent
import app.errors.Severity
import okhttp3.Interceptor
import okhttp3.Response
import storage.SharedPrefsStore

/**
 * Interceptor that handles Attestation (Play Integrity) errors returned by BFF.
 */

class AttestationRetryInterceptor(private val bffAttestationRepo: AttestationPolicy) : Interceptor {

    private var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalResponse = chain.proceed(chain.request())

        // A peeked copy of the body is read into a string so the empty-JSON check below can inspect
        // it while the response handed back keeps its body. Throws if a response has no body.
        val responseBody = originalResponse.peekBody(Long.MAX_VALUE).string()

        val attestationPolicy = bffAttestationRepo
        val attestationFailureErrorCode = AttestationErrorType.UNAUTHORIZED_ERROR.code
        // Both casts throw ClassCastException unless the policy is an AttestationManager whose
        // sharedPrefs is a SharedPrefsStore.
        val sharedPrefsStore = (attestationPolicy as AttestationManager).sharedPrefs as SharedPrefsStore

        // Only an unauthorized status with an empty JSON body counts as an attestation failure.
        // Other unauthorized responses pass through untouched.
        if (originalResponse.code == attestationFailureErrorCode && JsonUtils.isEmptyJson(responseBody)) {

            // delete existing attestation payload etc...
            attestationPolicy.resetAttestation(clearFailures = false)
            sharedPrefsStore.writeString("nonce", "")

            // The first failure records a start time. A failure after the fail window has passed
            // sets the once-failed flag. From then on, each failure takes the timeout branch
            // below.
            val attestationFailedOnceYet = sharedPrefsStore.prefs.getBoolean("attestationFailedOnceAlready", false)
            
            if (!attestationFailedOnceYet){
                
                val playIntegrityFirstFailTime = sharedPrefsStore.prefs.getLong("playIntegrityFirstFailStartTime", 0L)
                
                if (playIntegrityFirstFailTime == 0L){
                    
                    // store value of now
                    sharedPrefsStore.writeLong(System.currentTimeMillis(), "playIntegrityFirstFailStartTime")
                    retryCount = 0

                } else if (!attestationPolicy.isPlayIntegrityWithinFailWindow()){

                    // store value is previous to the window - set once failed til to true
                    sharedPrefsStore.prefs.edit().putBoolean("attestationFailedOnceAlready", true).apply()
                    retryCount = 0

                } else {
                    // store value is current - do nothing
                    retryCount = 0
                }

            } else {

                // The timer restarts only once the previous ten minutes are over, so repeated
                // failures inside the timeout do not extend it.
                if (attestationPolicy.isTenMinuteTimeoutOver()){
                    sharedPrefsStore.writeLong(System.currentTimeMillis(), "tenMinuteTimeoutStartTime")
                }

                val tenMinuteTimeoutErrorMessage = "BFF Attestation (Play Integrity) ten minute timeout active (by server)"

                val exception = Exception("$tenMinuteTimeoutErrorMessage - deviceId: ${attestationPolicy.getDeviceId()} , accountRef: ${attestationPolicy.loginRepository.getAccountRef()}")

                attestationPolicy.crashReporting.report(
                    exception, ErrorEvent.BFF_RETRY_LOGIC,
                    Severity.WARNING)

                retryCount = 0
            }

        } else if (originalResponse.code == AttestationErrorType.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {

            // delete existing attestation payload etc... Set init to false so
            // attestation repository can attempt a retry event.
            val isMaxPayloadExceeded = true
            attestationPolicy.initialized = false
            attestationPolicy.resetAttestation(
                isMaxPayloadExceeded
            )
            sharedPrefsStore.writeString("nonce", "")

            // This allows one cloned retry per max-limit response. The counter is cleared below
            // whenever a response is returned without retrying.
            if (retryCount == 0) {
                retryCount++
                originalResponse.close()
                // Retry the call once with a fresh copy of it
                return FirebasePerfOkHttpClient.execute(chain.call().clone())
            }
        }

        // Any response that is not retried clears the counter, so a later max-limit response can
        // retry again.
        retryCount = 0

        return originalResponse
    }

}
