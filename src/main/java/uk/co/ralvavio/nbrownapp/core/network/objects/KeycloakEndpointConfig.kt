package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * environment is nullable: an absent "environment" key leaves it null rather than failing the
 * parse.
 */
@JsonClass(generateAdapter = true)
class KeycloakEndpointConfig(
    @Json(name = "environment")
    val environment: Environment?
) {
    class Environment(
        @Json(name = "qa")
        qa: KeycloakEndpointModel?,
        @Json(name = "preprod")
        preprod: KeycloakEndpointModel?,
        @Json(name = "ncfp")
        ncfp: KeycloakEndpointModel?,
        @Json(name = "production")
        production: KeycloakEndpointModel?
    )
    class KeycloakEndpointModel(@Json(name = "baseUrl")
    baseUrl: String)
}
