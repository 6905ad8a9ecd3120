/*
 * Decides, from values kept in AttestationStore and an optional remote BffAttestationConfig,
 * whether a stored attestation can still be used and whether the failure waits have run out. Each
 * check reads the remote config again, falls back to a companion default when the config or its
 * field is null, and compares the stored value against System.currentTimeMillis().
 * resetAttestation zeroes the keys these checks read, so the time check reports expiry right after
 * a reset. The same store also keeps a device id that is created once.
 */
package attestation

import app.config2.BffTarget
import app.config2.Confirmation
import app.config2.DebugConfigService
import app.errors.CrashReportingService
import brand.BuildConfigService
import java.util.UUID
import remoteconfig.RemoteConfigService
import storage.AttestationStore
import uk.co.ralvavio.nbrownapp.core.network.objects.BffAttestationConfig
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

/**
 * Manager for the Attestation Policy.
 * @param sharedPrefService A store of local storage associated with attestation
 * @param remoteConfigService A RemoteConfigService
 */
class AttestationManager(

    private val sharedPrefService: AttestationStore,
    val remoteConfigService: RemoteConfigService,
    private val buildConfigService: BuildConfigService,
    private val debugConfigService: DebugConfigService,
    private val loginRepo: LoginDataSource,
    private val crashReportingService: CrashReportingService,

    ) : AttestationPolicy {

    companion object {
        /**
         * These defaults apply only when the remote config or its matching field is null. All
         * times are in milliseconds, so TEN_MINUTES is 600,000 and FIVE_SECONDS is 5,000.
         */
        private const val DEFAULT_ATTESTATION_TIME = 86_100_000L
        private const val DEFAULT_USAGE_LIMIT = 990L
        private const val TEN_MINUTES = 10 * 60L * 1_000L
        private const val FIVE_SECONDS = 5 * 1_000L
    }

    override var initialized: Boolean = false

    val sharedPrefs: AttestationStore get() = sharedPrefService

    override val loginRepository: LoginDataSource get() = loginRepo

    override val crashReporting: CrashReportingService get() = crashReportingService


    /**
     * Reset all stored elements of the attestation cycle. This includes the current payload, the
     * times that things were updated and the errors produced in the life cycle.
     */
    override fun resetAttestation(clearFailures: Boolean) {
        // After these writes the attestation counts as unused and as created at epoch time 0, so
        // isAttestationTimeExpired returns true.
        sharedPrefService.writeLong(0L, "attestationUsedCount")
        sharedPrefService.writeString("attestationPayloadPlayIntegrity", "")
        sharedPrefService.writeLong(0L, "attestationVersion")
        sharedPrefService.writeLong(0L, "attestationTime")
        if (clearFailures) {
            // Zeroed failure times lie far in the past, so isPlayIntegrityWithinFailWindow returns
            // false and isTenMinuteTimeoutOver returns true.
            sharedPrefService.writeLong(0L, "playIntegrityFirstFailStartTime")
            sharedPrefService.writeBoolean(false, "attestationFailedOnceAlready")
            sharedPrefService.writeLong(0L, "tenMinuteTimeoutStartTime")
        }
    }

    override fun getDeviceId(): String {
        // The id is generated on the first call that finds no stored value, and later calls reuse
        // it until the store loses it.
        var deviceId = sharedPrefService.readString("deviceId", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            sharedPrefService.writeString("deviceId", deviceId)
        }
        return deviceId
    }

    override fun isAttestationTimeExpired(): Boolean {
        val config: BffAttestationConfig? =
            remoteConfigService.getConfig(BffAttestationConfig::class.java, "android_device_attestation_config")
        val maximumAttestTime = config?.attestationKeepLimit ?: DEFAULT_ATTESTATION_TIME


        val attestationCreationTime: Long = sharedPrefService.readLong("attestationTime", 0L)

        // With no stored time the default of 0 makes the elapsed time equal the current epoch
        // millis, so any smaller limit reports expiry.
        val attestationElapsedTime =  System.currentTimeMillis() - attestationCreationTime

        return attestationElapsedTime > maximumAttestTime
    }

    override fun isUsageLimitReached(): Boolean {
        val config: BffAttestationConfig? =
            remoteConfigService.getConfig(BffAttestationConfig::class.java, "android_device_attestation_config")
        val usageLimit = config?.attestationMaxUsedCount ?: DEFAULT_USAGE_LIMIT


        val uses = sharedPrefService.readLong("attestationUsedCount", 0L)
        // The comparison is strict. With the default limit of 990, a count of 990 still passes and
        // 991 reports the limit as reached.
        return uses > usageLimit
    }

    override fun isTenMinuteTimeoutOver(): Boolean {
        val config: BffAttestationConfig? =
            remoteConfigService.getConfig(BffAttestationConfig::class.java, "android_device_attestation_config")
        val timeOut = config?.attestationFailDelay ?: TEN_MINUTES

        // A missing start time reads as -1. With the default wait this gives 599,999, which lies
        // long before now, so the timeout counts as over.
        val tenMinuteTimeoutStartTime = sharedPrefService.readLong("tenMinuteTimeoutStartTime", -1L)

        return tenMinuteTimeoutStartTime + timeOut < System.currentTimeMillis()
    }

    override fun isPlayIntegrityWithinFailWindow(): Boolean {
        val rapidFailTime = sharedPrefService.readLong("playIntegrityFirstFailStartTime", 0L)
        // Returns true only when the first failure was stored at most 5,000 ms ago. For example, a
        // start 3,000 ms ago is inside the window and one 6,000 ms ago is not.
        val isWithinFailWindow = System.currentTimeMillis() - rapidFailTime <= FIVE_SECONDS
        return isWithinFailWindow
    }

    override fun isDevBypassAllowed(devBypassKey: String) : Boolean {

        // All three conditions must hold: a debug build, a non-empty key, and either the
        // PROD_BFFPROD target or the feature flag set to YES.
        return buildConfigService.isDebugEnabled &&
                devBypassKey.isNotEmpty() &&
                (debugConfigService.bffEnvironment == BffTarget.PROD_BFFPROD ||
                        debugConfigService.featureFlag == Confirmation.YES)
    }

}
