package keycloak.config

import java.io.Serializable
import vf.c_2

/**
 * Represents the endpoint configuration for Keycloak in one environment.
 */
data class KeycloakEndpointModel(
    /**
     * The client ID for Keycloak.
     */
    @c_2("clientId") val clientId: String,
    /**
     * The base URL for Keycloak.
     */
    @c_2("baseUrl") val baseUrl: String,
    /**
     * The authorization endpoint for Keycloak.
     */
    @c_2("authEndpoint") val authEndpoint: String,
    /**
     * The token endpoint for Keycloak.
     */
    @c_2("tokenEndpoint") val tokenEndpoint: String,
    /**
     * The signout endpoint for Keycloak.
     */
    @c_2("signoutEndpoint") val signoutEndpoint: String,
    /**
     * The revoke endpoint for Keycloak.
     */
    @c_2("revokeEndpoint") val revokeEndpoint: String,
    /**
     * The redirect URL for Keycloak.
     */
    @c_2("redirectUrl") val redirectUrl: String,
    /**
     * The client secret for Keycloak.
     */
    @c_2("clientSecret") val clientSecret: String,
    @c_2("additionalParameters")  val additionalParameters: AdditionalParams

): Serializable
