package attestation

import app.errors.CrashReportingService
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

/**
 * The device attestation rules the gateway calls follow: payload expiry and use cap, the fail window
 * and the server's ten-minute timeout, the stored device id and the debug bypass.
 */
interface AttestationPolicy {
    var initialized: Boolean

    val loginRepository: LoginDataSource

    val crashReporting: CrashReportingService

    fun resetAttestation(clearFailures: Boolean)

    fun getDeviceId(): String

    fun isAttestationTimeExpired(): Boolean

    fun isUsageLimitReached(): Boolean

    fun isTenMinuteTimeoutOver(): Boolean

    fun isPlayIntegrityWithinFailWindow(): Boolean

    fun isDevBypassAllowed(devBypassKey: String): Boolean
}
