/*
 * Holds the base URL, read from the JSON key baseURL, and the CMS config URL base, both required
 * and non-null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigurationModel(
    @Json(name = "baseURL")
    val baseUrl: String,
    @Json(name = "cmsConfigUrlBase")
    val cmsConfigUrlBase: String
)
