/*
 * Holds an endpoint base URL per environment, qa, preprod, ncfp and production, each an optional
 * KeycloakEndpointModel that carries a required baseUrl string.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KeycloakEndpointConfig(
    @Json(name = "environment")
    val environment: Environment?
) {
    class Environment(
        @Json(name = "qa")
        val qa: KeycloakEndpointModel?,
        @Json(name = "preprod")
        val preprod: KeycloakEndpointModel?,
        @Json(name = "ncfp")
        val ncfp: KeycloakEndpointModel?,
        @Json(name = "production")
        val production: KeycloakEndpointModel?
    )
    class KeycloakEndpointModel(@Json(name = "baseUrl")
    val baseUrl: String)
}
