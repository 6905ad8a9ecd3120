package keycloak.config

import java.io.Serializable
import vf.c_2

/**
 * Represents the Keycloak endpoint configuration for all environments.
 */
data class KeycloakEndpointConfig(
    /**
     * The environment configuration.
     */
    @c_2("environment") val environment: Environment?

): Serializable
