/*
 * Holds one required string, read from JSON key "cmsConfigUrl" into configPath.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActUrlPathsConfig(
    @Json(name = "cmsConfigUrl") val configPath: String
)
