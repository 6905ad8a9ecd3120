/*
 * Holds the customer account id claim, read from the JSON name customerReferenceAccountId by its
 * Moshi adapter.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RalvaVioClaim (
    @Json(name = "customerReferenceAccountId")
    val customerAccountId: String
)
