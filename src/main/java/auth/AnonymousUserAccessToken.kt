package auth

import java.io.Serializable

import vf.c_2

/**
 * The Anonymous User Access Token model
 *
 * @param refresh_token A refresh token.
 * @param token_type A token type.
 * @param access_token The access token.
 * @param expires_in The time before the access token expires.
 */
data class AnonymousUserAccessToken(

    @c_2("refresh_token")
    private val refresh_token: String?,

    @c_2("token_type")
    private val token_type: String?,

    @c_2("access_token")
    private val access_token: String?,

    @c_2("expires_in")
    private val expires_in: Int?,

    @c_2("created")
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
