/*
 * Keeps device attestation state in the "SafetyNetBff" preferences file: a generated device id,
 * the latest payload for each of two carrier types, its save time and use count, and the failure
 * and timeout timestamps that throttle retries. Limits come from the repository's device
 * attestation config, with built-in fallbacks, and the Play Integrity switch comes from remote
 * config. Callers store a payload with saveAttestation, count each send with recordAttestationUse,
 * and check isAttestationExpired and isUsageLimitReached to decide whether a new one is needed.
 * Server errors go through handleAttestationError, which clears stored state and drives
 * handleRetryLogic.
 */
package app.prefs

import app.content.model.AnalyticsErrorLogger
import java.util.UUID
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags as DebugFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.dev.UpperYesNo
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.JsonUtils
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.SafetyNetSettings
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

object SafetyNetAttestation {

    /**
     * Generated and persisted on first read, so later reads return the same id until the
     * preferences file is cleared.
     */
    val deviceId: String
        get() {
            var deviceIdPref = PrefsHelper.getString(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "deviceId",
                    null
            )
            if (deviceIdPref == null) {
                // generate a random (UUID) deviceId for this device
                deviceIdPref = UUID.randomUUID().toString()

                PrefsHelper.putString(
                        MainApplication.instance.applicationContext,
                        "SafetyNetBff",
                        "deviceId",
                        deviceIdPref
                )
            }
            return deviceIdPref
        }

    val attestationFailedOnceAlready: Boolean
        get() = PrefsHelper.getBoolean(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationFailedOnceAlready",
                false
        )

    /**
     * 0 means no Play Integrity failure has been recorded; isPlayIntegrityFirstFailUnset tests for
     * exactly this value.
     */
    val playIntegrityFirstFailStartTime: Long
        get() = PrefsHelper.getLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "playIntegrityFirstFailStartTime",
                0
        )

    /**
     * Defaults to -1 when never written, while reset stores 0. With either value,
     * isTenMinuteTimeoutActive treats the start as far in the past.
     */
    val tenMinuteTimeoutStartTime: Long
        get() = PrefsHelper.getLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "tenMinuteTimeoutStartTime",
                -1
        )

    /**
     * Counts sends of the current payload; it is zeroed by reset and whenever saveAttestation
     * receives a payload different from the stored one.
     */
    private val attestationUsedCount: Long
        get() = PrefsHelper.getLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationUsedCount",
                0
        )

    /**
     * True for the production BFF backend target or when upperYesNo is YES.
     */
    val isBffProd: Boolean
        get() = TestToolsSettings.backendTarget == BackendTarget.PROD_BFFPROD || TestToolsSettings.upperYesNo == UpperYesNo.YES

    val isPlayIntegrityEnabled: Boolean
        get() = RepositoryAccessor.getRepository().remoteConfig.getBoolean("android_play_integrity_enabled")

    fun setAttestationFailedOnceAlready(value: Boolean) {
        PrefsHelper.putBoolean(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationFailedOnceAlready",
                value
        )
    }

    fun setPlayIntegrityFirstFailStartTime(value: Long) {
        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "playIntegrityFirstFailStartTime",
                value
        )
    }

    fun setTenMinuteTimeoutStartTime(value: Long) {
        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "tenMinuteTimeoutStartTime",
                value
        )
    }

    // starts the ten minute timeout; when started by the server, a still running timeout is not restarted
    fun startTenMinuteTimeout(isBecauseOfTheServer: Boolean) {
        // For server-triggered calls, the start time is rewritten only when
        // isTenMinuteTimeoutActive is true, that is, when the previous start plus the fail delay
        // is already past. A server error inside a running window therefore does not extend it,
        // while a local call always restarts the timer.
        if (isBecauseOfTheServer && !isTenMinuteTimeoutActive) {
            return
        }
        val nowInMillis = System.currentTimeMillis()
        setTenMinuteTimeoutStartTime(nowInMillis)
    }

    // clear preferences
    @JvmOverloads
    fun reset(should10MinuteTimeoutBeReset: Boolean = true) {
        // Zeroes the use count, version and save time and empties both payloads. A save time of 0
        // makes isAttestationExpired report true on the next check.
        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationUsedCount",
                0L
        )

        PrefsHelper.putString(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationPayloadSafetyNet",
                ""
        )

        PrefsHelper.putString(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationPayloadPlayIntegrity",
                ""
        )

        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationVersion",
                0L
        )

        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationTime",
                0L
        )

        // handleAttestationError passes false for an unauthorized empty response, so the failure
        // and timeout markers survive for handleRetryLogic, which reads them straight afterwards.
        if (should10MinuteTimeoutBeReset) {
            setPlayIntegrityFirstFailStartTime(0)
            setAttestationFailedOnceAlready(false)
            setTenMinuteTimeoutStartTime(0)
        }
    }

    // set nonce against application settings
    fun setNonce(nonce: String) {
        PrefsHelper.putString(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "nonce",
                nonce
        )
    }

    // save attestation payload, version and time
    fun saveAttestation(carrierSettingsType: Int, payload: String) {
        // only reset the 'attestationUsedCount' if the payload is new
        val attestationPayloadOld = getAttestationPayload(carrierSettingsType)
        // Saving the same payload again keeps its use count; only a changed payload restarts
        // counting.
        val isNewAttestation = payload != attestationPayloadOld
        if (isNewAttestation) {
            PrefsHelper.putLong(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "attestationUsedCount",
                    0L
            )
        }
        // Type 1 goes to the SafetyNet slot and every other value to the Play Integrity slot;
        // getAttestationPayload uses the same split.
        if (carrierSettingsType == 1) {
            PrefsHelper.putString(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "attestationPayloadSafetyNet",
                    payload
            )
        } else {
            PrefsHelper.putString(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "attestationPayloadPlayIntegrity",
                    payload
            )
        }
        // Records which carrier type was saved last.
        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationVersion",
                carrierSettingsType.toLong()
        )

        // Set the current time when the attestation was updated with a payload so you know when it was last updated
        PrefsHelper.putLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationTime",
                if (payload.isNotEmpty()) System.currentTimeMillis() else 0
        )
    }

    // handling any retry logic
    fun handleRetryLogic() {
        val isPlayIntegrity = isPlayIntegrityEnabled
        // Without Play Integrity, the first failure only sets attestationFailedOnceAlready. The
        // next failure starts the server timeout and logs a non-fatal warning.
        if (!isPlayIntegrity) {
            if (!attestationFailedOnceAlready) {
                setAttestationFailedOnceAlready(true)
            } else {
                startTenMinuteTimeout(true)
                // The account reference comes from the current session and is printed as null when
                // there is none.
                val errorString = "BFF Attestation (SafetyNet) ten minute timeout active (by server) - deviceId: $deviceId , accountRef: ${LoginHelperHolder.getInstance().sessionState.value?.accountRef}"

                val e = Exception(errorString)
                AnalyticsErrorLogger.logNonFatal("bff_retry_logic", "Warning", e)
            }
        } else {
            if (!attestationFailedOnceAlready) {
                // on the first fail we do not do anything (but start a 5 second window in which further fails do nothing)
                if (playIntegrityFirstFailStartTime == 0L) {
                    setPlayIntegrityFirstFailStartTime(System.currentTimeMillis())
                } else {
                    // Failures within 5000 ms of the first recorded failure are ignored, and the
                    // first one after that sets the failed flag. For example, fails at t=0, 3000
                    // and 6000 ms set the flag only at 6000.
                    val isFailWindowOpen = (System.currentTimeMillis() - playIntegrityFirstFailStartTime) <= 5000
                    if (!isFailWindowOpen) {
                        setAttestationFailedOnceAlready(true)
                    }
                }
            } else {
                // Once the flag is set, each further failure asks for a server-triggered timeout
                // and logs the same kind of warning as the other branch.
                startTenMinuteTimeout(true)
                val errorString = "BFF Attestation (Play Integrity) ten minute timeout active (by server) - deviceId: $deviceId , accountRef: ${LoginHelperHolder.getInstance().sessionState.value?.accountRef}"

                val e = Exception(errorString)
                AnalyticsErrorLogger.logNonFatal("bff_retry_logic", "Warning", e)
            }
        }
    }

    // returns the expiry/keep limit time from the device attestation config, or a default
    private val attestationKeepLimit: Long
        get() {
            val repository = RepositoryAccessor.getRepository()
            val config = repository.getDeviceAttestationConfig()
            // The fallback is 24 h minus 5 min: 86,400,000 − 300,000 = 86,100,000 ms.
            return config?.attestationKeepLimit ?: (24 * 60 * 60 * 1000 - 5 * 60 * 1000).toLong()
        }

    // returns the max usage limit from the device attestation config, or a default
    private val attestationMaxLimit: Long
        get() {
            val repository = RepositoryAccessor.getRepository()
            val config = repository.getDeviceAttestationConfig()
            // The fallback is 990. isUsageLimitReached requires the count to exceed this, so the
            // 991st counted send reaches the limit.
            return config?.attestationMaxUsedCount ?: 990
        }

    // returns the fail delay from the device attestation config, or a default
    private val attestationFailDelay: Long
        get() {
            val repository = RepositoryAccessor.getRepository()
            val config = repository.getDeviceAttestationConfig()
            // The fallback is 600,000 ms, the ten minutes used by the timeout.
            return config?.attestationFailDelay ?: (10 * 60 * 1000).toLong()
        }

    // true only when the debug flag is set and Play Integrity, if enabled, runs against bffprod
    val shouldUseAttestation: Boolean
        get() = DebugFlags.useAttestation && (!isPlayIntegrityEnabled || isPlayIntegrityEnabled && isBffProd)

    // resets the stored attestation on authorization errors; returns true if reset because the payload limit was reached
    fun handleAttestationError(errorCode: Int, response: String?): Boolean {
        var hasBeenReset = false
        if (errorCode == ErrorCode.UNAUTHORIZED_ERROR.code) {
            // An unauthorized error with an empty JSON body clears the payload, keeps the failure
            // markers, records the failure and returns false.
            if (JsonUtils.isEmptyJson(response)) {
                reset(false)
                handleRetryLogic()
                return hasBeenReset
            }
        }
        // The limit-reached code also switches SafetyNetSettings off and clears everything,
        // including the timeout markers; this is the only path that returns true.
        if (errorCode == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
            hasBeenReset = true
            SafetyNetSettings.instance = false
            reset()
        }
        return hasBeenReset
    }


    /**
     * Returns null when nothing has been saved for that carrier type.
     */
    fun getAttestationPayload(carrierSettingsType: Int): String? {
        return if (carrierSettingsType == 1) {
            PrefsHelper.getString(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "attestationPayloadSafetyNet",
                    null
            )
        } else {
            PrefsHelper.getString(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "attestationPayloadPlayIntegrity",
                    null
            )
        }
    }

    fun recordAttestationUse(attestationPayload: String) {
        val repository = RepositoryAccessor.getRepository()
        // The pass value is read from remote config on each call; a matching payload is sent
        // without raising the count.
        if (attestationPayload != repository.remoteConfig.getString("device_attestation_pass")) {
            // only count the payload if it is not the pass value from remote config
            PrefsHelper.putLong(
                    MainApplication.instance.applicationContext,
                    "SafetyNetBff",
                    "attestationUsedCount",
                    attestationUsedCount + 1
            )
        }
    }

    val isPlayIntegrityFirstFailUnset: Boolean
        get() = playIntegrityFirstFailStartTime == 0L

    val isUsageLimitReached: Boolean
        get() {
            // check to see if usage limit is reached
            return attestationUsedCount > attestationMaxLimit
        }

    // check to see if token has expired
    val isAttestationExpired: Boolean
        get() {
            // Compares the time elapsed since saving with the keep limit. With the fallback limit,
            // a payload saved 23 h 56 min ago counts as expired. A save time of 0 is expired under
            // any limit smaller than the current epoch time.
            val tokenExpired = attestationTime
            val limit = attestationKeepLimit
            val nowInMillis = System.currentTimeMillis()
            return nowInMillis - tokenExpired > limit
        }

    val attestationTime: Long
        get() = PrefsHelper.getLong(
                MainApplication.instance.applicationContext,
                "SafetyNetBff",
                "attestationTime",
                0
        )

    val isPlayIntegrityFailWindowOpen: Boolean
        get() {
            // the start time of the first fail will have been set prior to this being called
            val firstFailStartTime = playIntegrityFirstFailStartTime
            val now = System.currentTimeMillis()
            // Uses the same 5000 ms window as handleRetryLogic, measured from the stored
            // first-fail time.
            return now - firstFailStartTime <= 5000
        }

    // check to see if ten minute timeout has expired
    val isTenMinuteTimeoutActive: Boolean
        get() {
            val tenMinuteTimeoutStartTime = tenMinuteTimeoutStartTime
            // True once start plus the fail delay lies in the past. For example, start 1,000,000
            // with delay 600,000 reads true from 1,600,001 ms onward.
            val tenMinuteTimeoutFromNow = tenMinuteTimeoutStartTime + attestationFailDelay
            val nowInMillis = System.currentTimeMillis()
            return tenMinuteTimeoutFromNow < nowInMillis
        }
}
