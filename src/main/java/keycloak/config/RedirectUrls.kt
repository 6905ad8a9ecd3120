/*
 * Groups redirect URLs mapped by Gson from snake_case JSON keys into one Serializable value.
 */
package keycloak.config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty strings except deliverySubscriptionUrl, which defaults to null;
 * updateAccountUrl and errorActionUrl are the only non-nullable properties.
 */
data class RedirectUrls(

    @SerializedName("keycloak_redirect_url") val keycloakRedirectUrl: String? = "",
    @SerializedName("change_password_url") val changePasswordUrl: String? = "",
    @SerializedName("update_account_url") val updateAccountUrl: String = "",
    @SerializedName("registration_complete_url") val registrationCompleteUrl: String? = "",
    @SerializedName("error_action_url")  val errorActionUrl: String = "",
    @SerializedName("delivery_subscription_url")  val deliverySubscriptionUrl: String? = null

): Serializable
