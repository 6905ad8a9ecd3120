/*
 * Builds an opt-out request from customer and action strings plus a Data block.
 */
package app.loyalty

import java.io.Serializable

data class LoyaltyOptOutRequest(
    private val customer: String,
    private val action: String,
    private val data: Data
) : Serializable {

    /**
     * The only field, reason, defaults to null, so Data() alone is valid.
     */
    data class Data(
        private val reason: String? = null
    ) : Serializable
}
