/*
 * Carries the credentials body for requesting a service auth token, which Gson serialises under
 * snake_case keys.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so callers can set them only through the constructor while Gson
 * still reads the fields; grant_type is "password" unless another value is passed.
 */
data class SearchServiceAuthRequest(
    @SerializedName("client_id")
    private val client_id: String,

    @SerializedName("client_secret")
    private val client_secret: String,

    @SerializedName("provision_key")
    private val provision_key: String,

    @SerializedName("authenticated_userid")
    private val authenticated_userid: String,

    @SerializedName("grant_type")
    private val grant_type: String = "password"
) : Serializable
