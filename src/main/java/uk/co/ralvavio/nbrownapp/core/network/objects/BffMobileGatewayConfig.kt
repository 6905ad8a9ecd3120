/*
 * Holds gateway settings per environment, with one optional NetworkServiceConfig each for qa,
 * preprod and production, so a missing or null entry simply leaves that property null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BffMobileGatewayConfig(
    @Json(name = "environment")
    val environment: Environment?
) {
    @JsonClass(generateAdapter = true)
    class Environment(
        @Json(name = "qa")
        val qa: NetworkServiceConfig?,
        @Json(name = "preprod")
       val preprod: NetworkServiceConfig?,
        @Json(name = "production")
        val production: NetworkServiceConfig?
   )
}
