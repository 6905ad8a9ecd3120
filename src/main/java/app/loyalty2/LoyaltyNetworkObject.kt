/*
 * Holds one loyalty item as received, with every field an optional string; LoyaltyPage converts it
 * into a LoyaltyObject.
 */
package app.loyalty2

import java.io.Serializable

data class LoyaltyNetworkObject(
    val itemType: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val imageFile: String? = null,
    val url: String? = null
) : Serializable
