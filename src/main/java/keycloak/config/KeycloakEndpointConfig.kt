package keycloak.config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Represents the Keycloak endpoint configuration for all environments.
 */
data class KeycloakEndpointConfig(
    /**
     * The environment configuration.
     */
    @SerializedName("environment") val environment: Environment?

): Serializable
