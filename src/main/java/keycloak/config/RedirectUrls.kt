package keycloak.config

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * update_account_url and error_action_url are non-null; deliverySubscriptionUrl alone defaults to
 * null, not an empty string.
 */
data class RedirectUrls(

    @SerializedName("keycloak_redirect_url") val keycloak_redirect_url: String? = "",
    @SerializedName("change_password_url") val change_password_url: String? = "",
    @SerializedName("update_account_url") val update_account_url: String = "",
    @SerializedName("registration_complete_url") val registration_complete_url: String? = "",
    @SerializedName("error_action_url")  val error_action_url: String = "",
    @SerializedName("delivery_subscription_url")  val deliverySubscriptionUrl: String? = null

): Serializable
