/*
 * Builds a loyalty opt-in request: customer and action strings plus a nested Data block of
 * optional profile fields.
 */
package app.loyalty

import java.io.Serializable

data class LoyaltyOptInRequest(
    private val customer: String,
    private val action: String,
    private val data: Data
) : Serializable {

    /**
     * Every Data field defaults to null, so callers set only what they have; Data must stay
     * Serializable because the outer request holds it.
     */
    data class Data(
        private val emailAddress: String? = null,
        private val firstName: String? = null,
        private val lastName: String? = null,
        private val currency: String? = null,
        private val language: String? = null,
        private val reason: String? = null
    ) : Serializable
}
