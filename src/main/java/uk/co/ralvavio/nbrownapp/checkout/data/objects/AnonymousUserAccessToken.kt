/*
 * JSON token model with snake_case names. Every field is nullable except created, which defaults
 * to 0 when absent.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousUserAccessToken(
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    @Json(name = "created") val created: Long = 0L
)
