/*
 * Holds a token payload's scope string and claim for Moshi. `scopes` splits the scope on single
 * spaces, so "a b" gives two entries.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccessTokenPayload(
    @Json(name = "scope") val scope: String,
    @Json(name = "ralvavioClaim") val claim: RalvaVioClaim,
) {
    val scopes = scope.split(" ")
}
