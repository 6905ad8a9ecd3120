/*
 * Gson-mapped OAuth request settings for one environment: the endpoint parts, client credentials,
 * scope and redirect URI, with an optional nested OAuth block.
 */
package config2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class rather than a data class, so equals compares identity. Its keys are
 * hyphenated, and a missing "oAuth" object yields null.
 */
class OAuthRequest(
        @SerializedName("host")
        val host: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("port")
        val port: Int,
        @SerializedName("method")
        val method: String,
        @SerializedName("scheme")
        val scheme: String,
        @SerializedName("grant-type")
        val grantType: String,
        @SerializedName("scope")
        val scope: String,
        @SerializedName("client-id")
        val clientId: String,
        @SerializedName("client-secret")
        val clientSecret: String,
        @SerializedName("redirect-uri")
        val redirectUri: String,
        @SerializedName("oAuth")
        val oAuth: OAuth?):Serializable
