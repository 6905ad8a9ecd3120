/*
 * Moshi model for search configuration: each of the five fields is required and non-null, and maps
 * to the hyphenated or camel-case JSON key named in its @Json annotation.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchConfig constructor(
    @Json(name = "current-full-url") val currentFullUrl: String,
    @Json(name = "base-site") val baseSite: String,
    @Json(name = "categoryPrefix") val categoryPrefix: String,
    @Json(name = "searchPrefix") val searchPrefix: String,
    @Json(name = "selected-products-per-page") val selectedProductsPerPage: Int
)
