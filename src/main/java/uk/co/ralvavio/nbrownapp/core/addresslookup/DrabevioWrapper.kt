/*
 * Holds the list found under a response's "Items" key, with elements of any type.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrabevioWrapper<T>(
    @Json(name = "Items")
    val items: List<T>
)
