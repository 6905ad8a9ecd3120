package app.loyalty2

import java.io.Serializable

/**
 * A titled carousel of items on the loyalty page.
 */
data class Carousel(
    val title: String? = null,
    val items: List<LoyaltyNetworkObject>? = null
) : Serializable
