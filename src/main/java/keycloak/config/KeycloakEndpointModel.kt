package keycloak.config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Represents the endpoint configuration for Keycloak in one environment.
 */
data class KeycloakEndpointModel(
    /**
     * The client ID for Keycloak.
     */
    @SerializedName("clientId") val clientId: String,
    /**
     * The base URL for Keycloak.
     */
    @SerializedName("baseUrl") val baseUrl: String,
    /**
     * The authorization endpoint for Keycloak.
     */
    @SerializedName("authEndpoint") val authEndpoint: String,
    /**
     * The token endpoint for Keycloak.
     */
    @SerializedName("tokenEndpoint") val tokenEndpoint: String,
    /**
     * The signout endpoint for Keycloak.
     */
    @SerializedName("signoutEndpoint") val signoutEndpoint: String,
    /**
     * The revoke endpoint for Keycloak.
     */
    @SerializedName("revokeEndpoint") val revokeEndpoint: String,
    /**
     * The redirect URL for Keycloak.
     */
    @SerializedName("redirectUrl") val redirectUrl: String,
    /**
     * The client secret for Keycloak.
     */
    @SerializedName("clientSecret") val clientSecret: String,
    @SerializedName("additionalParameters")  val additionalParameters: AdditionalParams

): Serializable
