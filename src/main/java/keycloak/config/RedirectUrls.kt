package keycloak.config

import java.io.Serializable
import vf.c_2

/**
 * update_account_url and error_action_url are non-null; deliverySubscriptionUrl alone defaults to
 * null, not an empty string.
 */
data class RedirectUrls(

    @c_2("keycloak_redirect_url") val keycloak_redirect_url: String? = "",
    @c_2("change_password_url") val change_password_url: String? = "",
    @c_2("update_account_url") val update_account_url: String = "",
    @c_2("registration_complete_url") val registration_complete_url: String? = "",
    @c_2("error_action_url")  val error_action_url: String = "",
    @c_2("delivery_subscription_url")  val deliverySubscriptionUrl: String? = null

): Serializable
