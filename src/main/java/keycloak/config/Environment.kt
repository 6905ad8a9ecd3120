package keycloak.config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Represents the environment configuration for Keycloak endpoints.
 */
data class Environment(

    @SerializedName("qa") val qa: KeycloakEndpointModel?,
    @SerializedName("preprod") val preprod: KeycloakEndpointModel?,
    @SerializedName("ncfp") val ncfp: KeycloakEndpointModel?,
    @SerializedName("production") val production: KeycloakEndpointModel?

): Serializable
