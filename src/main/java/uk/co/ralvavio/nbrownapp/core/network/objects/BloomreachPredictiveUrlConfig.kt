/*
 * Holds the host, path and scheme strings of a predictive URL, all required and non-null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BloomreachPredictiveUrlConfig(
    @Json(name = "host")
    val host: String,
    @Json(name = "path")
    val path: String,
    @Json(name = "scheme")
    val scheme: String
)
