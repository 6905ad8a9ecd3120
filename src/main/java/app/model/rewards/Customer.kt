package app.model.rewards

import java.io.Serializable

/**
 * The loyalty customer a claimed coupon belongs to.
 */
data class Customer(val id: String? = null) : Serializable
