/*
 * Models the token endpoint configuration: an optional environment block holding up to four
 * optional endpoint entries, each with a required host, path and scheme.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Deserializes the token endpoint configuration json.
 */
@JsonClass(generateAdapter = true)
data class TokenEndpointConfig(
    @Json(name = "environment")
    val environment: Environment?
) {
    /**
     * Each environment key may be absent or null, so callers must handle a missing entry for any
     * of the four environments.
     */
    data class Environment(
        @Json(name = "qa")
        val qa: TokenEndpointModel?,
        @Json(name = "preprod")
        val preprod: TokenEndpointModel?,
        @Json(name = "ncfp")
        val ncfp: TokenEndpointModel?,
        @Json(name = "production")
        val production: TokenEndpointModel?
    )

    /**
     * All three strings are non-nullable, so an entry must supply host, path and scheme.
     */
    data class TokenEndpointModel(
        @Json(name = "host")
        val host: String,
        @Json(name = "path")
        val path: String,
        @Json(name = "scheme")
        val scheme: String
    )
}
