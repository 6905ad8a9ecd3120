/*
 * Describes a coupon with an exact monetary value and its lifecycle timestamps.
 */
package app.model.rewards

import java.io.Serializable
import java.math.BigDecimal

/**
 * The value is a BigDecimal so amounts keep exact decimals; currency, name, pool and the later
 * timestamps may be null.
 */
data class Coupon(val code: String,
                  val status: String,
                  val type: String,
                  val value: BigDecimal,
                  val currency: String?,
                  val created_at: String,
                  val claimed_at: String?,
                  val redeemed_at: String?,
                  val expires_at: String?,
                  val name: String?,
                  val pool: String?): Serializable
