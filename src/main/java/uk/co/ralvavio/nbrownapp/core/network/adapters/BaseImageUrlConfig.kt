/*
 * Model for one image server entry, read from the JSON key "imageServerBase".
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseImageUrlConfig(
    @Json(name = "imageServerBase")
    val baseImageUrl: String
)
