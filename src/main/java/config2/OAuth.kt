/*
 * Gson-mapped OAuth client settings: the endpoint parts plus the grant type, client credentials,
 * provision key and authenticated user id. Other config2 types nest this object under "oAuth".
 */
package config2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys here are snake_case (grant_type, client_id), while OAuthRequest uses hyphens
 * (grant-type, client-id), so the two cannot be read from one JSON shape.
 */
data class OAuth(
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
    @SerializedName("grant_type")
    val grant_type: String,
    @SerializedName("client_id")
    val client_id: String,
    @SerializedName("client_secret")
    val client_secret: String,
    @SerializedName("provision_key")
    val provision_key: String,
    @SerializedName("authenticated_userid")
    val authenticated_userid: String
) : Serializable
