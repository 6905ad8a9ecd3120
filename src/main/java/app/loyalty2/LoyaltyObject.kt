/*
 * Describes one loyalty item in typed form, with a required component type and a resolved icon;
 * carousels keep their converted entries in children, and every other field may be null.
 */
package app.loyalty2

import app.model.rewards.CompetitionItem
import icons.NBIcon
import java.io.Serializable

data class LoyaltyObject(
    val itemType: ComponentType,
    val title: String? = null,
    val subtitle: String? = null,
    val nbIcon: NBIcon? = null,
    val imageFile: String? = null,
    val imageFiles: List<String>? = null,
    val altText: String? = null,
    val urlLink: String? = null,
    val children: List<LoyaltyObject>? = null,
    val dorranoFeedObject: CompetitionItem? = null
) : Serializable
