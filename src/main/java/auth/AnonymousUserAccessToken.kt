package auth

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The Anonymous User Access Token model
 *
 * @param refresh_token A refresh token.
 * @param token_type A token type.
 * @param access_token The access token.
 * @param expires_in The time before the access token expires.
 */
data class AnonymousUserAccessToken(

    @SerializedName("refresh_token")
    private val refresh_token: String?,

    @SerializedName("token_type")
    private val token_type: String?,

    @SerializedName("access_token")
    private val access_token: String?,

    @SerializedName("expires_in")
    private val expires_in: Int?,

    @SerializedName("created")
    var created: Long = 0
) : Serializable {
    /**
     * Only access_token and expires_in have getters; refresh_token and token_type have no accessor
     * here.
     */
    fun getAccessToken(): String? {
        return access_token
    }
    /**
     * Nullable, so callers must handle null.
     */
    fun getExpiresIn(): Int? {
        return expires_in
    }
}
