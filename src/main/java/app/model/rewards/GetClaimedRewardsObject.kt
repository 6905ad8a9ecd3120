/*
 * Summarises one reward with its claim count, spend and claimed coupons.
 */
package app.model.rewards

import java.io.Serializable

/**
 * The spent field may be null and coupons defaults to null, so callers must handle both being
 * absent.
 */
data class GetClaimedRewardsObject(val id: String,
                                   val title: String,
                                   val created_at: String,
                                   val last_claimed_at: String,
                                   val claims: Int,
                                   val spent: Int?,
                                   val coupons: List<ClaimedCoupon>? = null): Serializable
