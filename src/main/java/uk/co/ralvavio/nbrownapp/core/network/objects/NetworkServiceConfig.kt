/*
 * Holds one service endpoint as host, path and scheme strings plus an integer port, all non-null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkServiceConfig(
   @Json(name ="host")
    val host: String,
    @Json(name ="path")
    val path: String,
    @Json(name ="scheme")
    val scheme: String,
    @Json(name ="port")
    val port: Int
)
