/*
 * Holds one coupon record with its code, name, status, type, lifecycle timestamps and owning
 * customer, passed around as a Serializable value.
 */
package app.model.rewards

import java.io.Serializable

/**
 * Only created_at is required among the timestamps, since claimed_at, redeemed_at and expires_at
 * may be null; serializing works only if Customer is serializable too.
 */
data class ClaimedCoupon(val code: String,
                         val name: String,
                         val status: String,
                         val type: String,
                         val created_at: String,
                         val claimed_at: String?,
                         val redeemed_at: String?,
                         val expires_at: String?,
                         val customer: Customer): Serializable {

    // Printed under the name Coupon
    override fun toString(): String =
        "Coupon(code=$code, name=$name, status=$status, type=$type, created_at=$created_at, claimed_at=$claimed_at, redeemed_at=$redeemed_at, expires_at=$expires_at, customer=$customer)"
}
