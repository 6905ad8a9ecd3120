/*
 * Holds the message string of a nonce response, and the property is required and non-null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BffNonceResponse (
    @Json(name = "message")
    val message: String
)
