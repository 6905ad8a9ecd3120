/*
 * Runs device attestation for BFF calls and publishes each outcome in resultState. attest either
 * reports success from the stored payload, fails at once during the timeout, or starts a new cycle
 * by asking the nonce endpoint through Retrofit; NonceCallback receives this service with the key,
 * device id and account reference. requestIntegrityToken sends a Play Integrity request whose
 * listeners are AttestationPayloadHandler and IntegrityFailureListener. setSuccess and
 * setErrorState end a cycle by clearing the in-progress flag and setting resultState. The payload
 * and the flag live in the companion, so every instance shares them.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff.service

import android.content.Context
import app.errors.CrashReportingService
import attestation.AttestationPolicy
import brand.BuildConfigService
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import remoteconfig.RemoteConfigService
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.network.objects.BffNonceResponse
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

/** Outcome of one attestation cycle, as the BFF interceptor sees it. */
sealed class AttestationResult

object AttestationSuccess : AttestationResult()

class AttestationError(val message: String, val errorCode: Int) : AttestationResult()

interface BffAttestationApi {
    @GET("nonce-request-service/")
    fun requestNonce(
        @Query("deviceId") deviceId: String,
        @Query("deviceType") deviceType: String,
        @Query("brand") brand: String
    ): Call<BffNonceResponse>
}

/**
 * Gets a Play Integrity payload for BFF calls: a nonce from the server, then an integrity token for
 * it, stored by [AttestationPayloadHandler]. A payload still within its time and use limits is
 * reused; while the server's ten-minute timeout runs, attestation fails at once.
 */
class BffAttestationService(
    private val context: Context,
    retrofit: Retrofit,
    val attestationRepo: AttestationPolicy,
    private val loginRepository: LoginDataSource,
    val analyticsService: AnalyticsTracker,
    private val buildConfigService: BuildConfigService,
    val crashReportingService: CrashReportingService,
    private val remoteConfigService: RemoteConfigService,
) {
    private val api = retrofit.create(BffAttestationApi::class.java)
    /**
     * Runs listeners on whatever thread completes the integrity task, with no hand-off to another
     * executor.
     */
    private val direct = Executor { it.run() }

    /** Null while an attestation is under way. */
    val resultState = MutableStateFlow<AttestationResult?>(null)

    suspend fun attest() {
        val deviceId = attestationRepo.getDeviceId()
        // A missing account ref becomes an empty string; it is only passed on to the callbacks and
        // log lines.
        val accountRef = loginRepository.accountRef ?: ""
        val projectKey = remoteConfigService.getString("device_attestation_pass")
        when {
            // Checked first: the bypass, or an unexpired payload under its use limit, succeeds
            // with no network call.
            attestationRepo.isDevBypassAllowed(projectKey) ||
                (!attestationRepo.isAttestationTimeExpired() && !attestationRepo.isUsageLimitReached()) ->
                resultState.value = AttestationSuccess
            // Reached only when the payload can't be reused; while the timeout runs, the error is
            // set without contacting the server.
            !attestationRepo.isTenMinuteTimeoutOver() ->
                setErrorState("BFF Attestation ten minute timeout active", ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR.code, deviceId, accountRef)
            // compareAndSet lets one caller start a cycle; if one is already running no branch
            // matches and attest returns leaving resultState as it was.
            attestationInProgress.compareAndSet(false, true) -> {
                // Reset to null so observers see a cycle under way until success or error replaces
                // it.
                resultState.value = null
                api.requestNonce(deviceId, "android", buildConfigService.brand())
                    .enqueue(NonceCallback(this, projectKey, deviceId, accountRef))
            }
        }
    }

    fun requestIntegrityToken(nonce: String, deviceId: String, accountRef: String, projectKey: String) {
        // Logs only whether the key is non-empty, never the key itself.
        Logger.d("BFF Attestation: requesting integrity token (bypass key set: ${projectKey.isNotEmpty()})")
        val request = IntegrityTokenRequest.builder().setNonce(nonce).build()
        val handler = AttestationPayloadHandler(this, deviceId, accountRef)
        IntegrityManagerFactory.create(context).requestIntegrityToken(request)
            .addOnSuccessListener(direct) { handler(it) }
            .addOnFailureListener(direct, IntegrityFailureListener(this, deviceId, accountRef))
    }

    /**
     * Stores the payload before clearing the flag and publishing success, so a collector that sees
     * AttestationSuccess finds the payload already set.
     */
    fun setSuccess(payload: String, deviceId: String, accountRef: String, isPlayIntegrity: Boolean) {
        attestationPayload = payload
        attestationRepo.initialized = true
        attestationInProgress.set(false)
        Logger.d("BFF Attestation success (play integrity: $isPlayIntegrity) - deviceId: $deviceId , accountRef: $accountRef")
        resultState.value = AttestationSuccess
    }

    fun setErrorState(message: String, errorCode: Int, deviceId: String, accountRef: String) {
        Logger.d("BFF Attestation error $errorCode: $message - deviceId: $deviceId , accountRef: $accountRef")
        // Clearing the flag lets a later attest start a new cycle once the timeout is over.
        attestationInProgress.set(false)
        resultState.value = AttestationError(message, errorCode)
    }

    companion object {
        @JvmField
        @Volatile
        var attestationPayload: String? = null

        @JvmField
        val attestationInProgress = AtomicBoolean(false)
    }
}
