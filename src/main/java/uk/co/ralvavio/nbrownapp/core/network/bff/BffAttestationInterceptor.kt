/*
 * Before each BFF request this interceptor waits for the first attestation result, then either
 * forwards the request with extra headers or answers it locally. On success it chooses a token:
 * the remote-config pass value when the dev bypass accepts it, otherwise the stored version-2 Play
 * Integrity payload, unless it has expired or reached its usage limit. A non-empty token is sent
 * as attestation headers. When the App Check flag is on, it also waits for an App Check token and
 * adds it with device, brand and platform headers. On an attestation error the network is never
 * called and a plain-text error response is built instead.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff

import attestation.AttestationManager
import attestation.AttestationPolicy
import brand.BuildConfigService
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode as AttestationErrorType
import com.google.firebase.appcheck.FirebaseAppCheck
import app.errors.CrashReportingService
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import remoteconfig.RemoteConfigService
import storage.SharedPrefsStore
import uk.co.ralvavio.nbrownapp.core.network.bff.service.AttestationError
import uk.co.ralvavio.nbrownapp.core.network.bff.service.AttestationSuccess
import uk.co.ralvavio.nbrownapp.core.network.bff.service.BffAttestationService
import uk.co.ralvavio.nbrownapp.core.network.bff.service.attestationFlow

/**
 * Interceptor for BFF traffic to add attestation headers.
 */
class BffAttestationInterceptor(
    private val bffAttestationRepo: AttestationPolicy,
    private val bffAttestationService: BffAttestationService,
    private val buildConfigService: BuildConfigService,
    private val crashReportingService: CrashReportingService,
    private val firebaseAppCheck: FirebaseAppCheck,
    private val remoteConfigService: RemoteConfigService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var appCheckToken: String? = null
        // runBlocking holds the OkHttp thread until the flow emits; first() throws
        // NoSuchElementException if the flow completes without emitting.
        val attestationResult = runBlocking {
            bffAttestationService.attestationFlow().flowOn(Dispatchers.IO).first()
        }

        return when (attestationResult) {
            is AttestationSuccess -> {
                // This remote-config value is kept as the header value only when
                // isDevBypassAllowed accepts it; otherwise it is replaced just below.
                var attestationToken = remoteConfigService.getString("device_attestation_pass")
                val attestationManager = bffAttestationRepo as AttestationManager
                val isDevBypassAllowed = attestationManager.isDevBypassAllowed(attestationToken)
                val sharedPrefsStore = attestationManager.sharedPrefs as SharedPrefsStore

                if (!isDevBypassAllowed) {
                    // Generate new attestation or fetch last attested one if attestation still within validity
                    if (attestationManager.isAttestationTimeExpired() || attestationManager.isUsageLimitReached()) {
                        // An empty token means this request goes out with no attestation headers
                        // at all.
                        attestationToken = ""
                    } else {
                        // This can also be empty when no version-2 payload is stored.
                        attestationToken = retrievePayload(sharedPrefsStore)
                    }
                }

                var request = chain.request()

                if (attestationToken.isNotEmpty()) {
                    // Sending the bypass value does not count as a use, so the usage count, and
                    // with it isUsageLimitReached, only reflects real payloads.
                    if (attestationToken != attestationManager.remoteConfigService.getString("device_attestation_pass")) {
                        // The read-then-write runs under a lock on the store, so concurrent
                        // requests can't both read 3 and both write 4.
                        synchronized(sharedPrefsStore) {
                            sharedPrefsStore.writeLong(
                                sharedPrefsStore.prefs.getLong("attestationUsedCount", 0L) + 1L,
                                "attestationUsedCount"
                            )
                        }
                    }

                    // Add the attestation token headers
                    request = request.newBuilder()
                        .header("attestationPayload", attestationToken)
                        .header("attestationVersion", 2.toString())
                        .build()
                }

                // App Check is supported by BFF.
                if (attestationManager.remoteConfigService.getBoolean("feature_appcheck_enabled")) {
                    try {
                        // If fetching fails, the error is reported, appCheckToken stays null, and
                        // the request proceeds without any App Check headers.
                        appCheckToken = runBlocking { fetchAppCheckToken() }
                    } catch (e: Exception) {
                        crashReportingService.report(e)
                    }
                    if (appCheckToken != null) {
                        request = request.newBuilder()
                            .header("X-NBA-AppCheck", appCheckToken)
                            .header("X-NBA-DeviceId", attestationManager.getDeviceId())
                            .header("X-NBA-Brand", buildConfigService.brand())
                            .header("X-NBA-Platform", "android")
                            .build()
                    }
                }
                // Only this success branch reaches the network.
                chain.proceed(request)
            }
            is AttestationError -> {
                // The timeout error's own message is kept; every other error code is reported with
                // the general message.
                val text = if (attestationResult.errorCode == AttestationErrorType.BFF_TIMEOUT_ACTIVE_ERROR.code) {
                    AttestationErrorType.BFF_TIMEOUT_ACTIVE_ERROR.message
                } else {
                    AttestationErrorType.GENERAL_ERROR.message
                }
                buildErrorResponse(
                    chain.request(),
                    text,
                    if (attestationResult.errorCode == AttestationErrorType.BFF_TIMEOUT_ACTIVE_ERROR.code) {
                        // An active server timeout is signalled to callers by status 666. All
                        // other errors use the attestation payload error's status (an HTTP status
                        // can't be negative as the general error code is).
                        666
                    } else {
                        // Whatever the status, the caller gets a locally built response, and the
                        // server is never contacted for this request.
                        AttestationErrorType.BFF_ATTESTATION_PAYLOAD_ERROR.code
                    }
                )
            }
        }
    }

    // Stored Play Integrity payload, only when it was saved for attestation version 2
    private fun retrievePayload(sharedPrefsStore: SharedPrefsStore): String {
        // A missing version reads as 0, so a payload is returned only when version 2 was stored
        // alongside it; otherwise the result is "".
        val payload = if (2 == sharedPrefsStore.prefs.getLong("attestationVersion", 0L).toInt()) {
            sharedPrefsStore.prefs.getString("attestationPayloadPlayIntegrity", null)
        } else {
            null
        }
        return payload ?: ""
    }

    /**
     * This bridges the Task callbacks into a suspend call. Passing false requests the cached App
     * Check token rather than forcing a refresh. A failure resumes the call with the exception,
     * and cancellation is handed to AppCheckTokenCallback with the continuation.
     */
    private suspend fun fetchAppCheckToken(): String = suspendCoroutine { cont ->
        val appCheckTokenTask = firebaseAppCheck.getAppCheckToken(false).addOnSuccessListener { token ->
            cont.resume(token.getToken())
        }
        appCheckTokenTask.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) {
            cont.resumeWithException(it)
        }
        appCheckTokenTask.addOnCanceledListener(AppCheckTokenCallback(cont))
    }

    /**
     * The message is used both as the HTTP reason phrase and as the plain-text body.
     */
    private fun buildErrorResponse(request: Request, message: String, statusCode: Int): Response {
        val text = message.toResponseBody("text/plain".toMediaType())

        return Response.Builder()
            .request(request)
            .body(text)
            .message(message)
            .code(statusCode)
            .protocol(Protocol.HTTP_1_1)
            .build()
    }
}
