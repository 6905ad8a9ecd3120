/*
 * Holds one loyalty record: an id, non-null Long score, spent and pending values, nullable text
 * fields and an untyped event list.
 */
package app.loyalty

import java.io.Serializable

data class LoyaltyEventResponse(
    private val id: String,
    private val created_at: String?,
    private val status: String?,
    private val score: Long,
    private val spent: Long,
    private val pending: Long,
    private val language: String?,
    private val currency: String?,
    private val events: List<Any>,
) : Serializable
