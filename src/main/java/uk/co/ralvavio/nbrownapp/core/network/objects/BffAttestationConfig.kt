package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote-config limits of device attestation: how long a token is kept, how long to wait after a
 * failure, how often one token may be used, and whether the SafetyNet call is skipped.
 */
@JsonClass(generateAdapter = true)
class BffAttestationConfig(
    @Json(name = "attestationKeepLimit")
    val attestationKeepLimit: Long,
    @Json(name = "attestationFailDelay")
    val attestationFailDelay: Long,
    @Json(name = "attestationMaxUsedCount")
    val attestationMaxUsedCount: Long,
    @Json(name = "skipSafetyNetApi")
    val skipSafetyNetApi: Boolean,
)
