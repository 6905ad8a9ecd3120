package keycloak.config

import java.io.Serializable
import vf.c_2

/**
 * Represents the environment configuration for Keycloak endpoints.
 */
data class Environment(

    @c_2("qa") val qa: KeycloakEndpointModel?,
    @c_2("preprod") val preprod: KeycloakEndpointModel?,
    @c_2("ncfp") val ncfp: KeycloakEndpointModel?,
    @c_2("production") val production: KeycloakEndpointModel?

): Serializable
