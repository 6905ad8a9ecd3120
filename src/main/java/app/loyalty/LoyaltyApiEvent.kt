/*
 * Carries a loyalty event response, an error code and an error message, each defaulting to null.
 */
package app.loyalty

import java.io.Serializable

data class LoyaltyApiEvent(
    private val eventResponse: LoyaltyEventResponse? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable
