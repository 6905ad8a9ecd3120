/*
 * Holds a loyalty page's raw item lists and carousels and exposes them as LoyaltyObject lists,
 * converting on every property read through toFeedObjects. Each item's itemType is matched against
 * ComponentType values and its icon against NBIcon values; items with no matching type are
 * dropped, while an unmatched icon only leaves nbIcon null. Each carousel becomes one
 * LoyaltyObject that holds its converted items as children, or null when nothing survives
 * conversion.
 */
package app.loyalty2

import icons.NBIcon
import java.io.Serializable

class LoyaltyPage constructor(
    private val pageTitle: String = "",
    private val landingPage: List<LoyaltyNetworkObject> = emptyList(),
    private val nonMemberLandingPage: List<LoyaltyNetworkObject> = emptyList(),
    private val feed: List<LoyaltyNetworkObject> = emptyList(),
    private val faq: List<LoyaltyNetworkObject> = emptyList(),
    private val needAHandCarousel: Carousel? = null,
    private val leaveFeedback: Carousel? = null
) : Serializable {

    val title: String
        get() = this.pageTitle

    /**
     * Built anew on each read, so each call returns a fresh ArrayList and changes made to it are
     * not kept.
     */
    val landingPageItems: ArrayList<LoyaltyObject>
        get() = LoyaltyPage.toFeedObjects(this.landingPage)

    /** What a visitor who is not a member sees on the landing page. */
    val nonMemberLandingPageItems: ArrayList<LoyaltyObject>
        get() = LoyaltyPage.toFeedObjects(this.nonMemberLandingPage)

    val feedItems: ArrayList<LoyaltyObject>
        get() = LoyaltyPage.toFeedObjects(this.feed)

    val faqItems: ArrayList<LoyaltyObject>
        get() = LoyaltyPage.toFeedObjects(this.faq)

    val needAHandCarouselItem: LoyaltyObject?
        get() {
            return LoyaltyPage.Companion.buildCarousel(this.needAHandCarousel, ComponentType.NEED_A_HAND_CAROUSEL)
        }

    val leaveFeedbackItem: LoyaltyObject?
        get() {
            return LoyaltyPage.Companion.buildCarousel(this.leaveFeedback, ComponentType.FEEDBACK)
        }

    companion object {

        /**
         * Returns null for a null carousel, null items, or items that all fail to convert; for
         * example, three items whose itemType matches no ComponentType give an empty list and so
         * null. Only the title and children are set on the result.
         */
        private fun buildCarousel(carousel: Carousel?, componentType: ComponentType): LoyaltyObject? {
            val items = carousel?.items
            val feedObjects = if (carousel != null && items != null) toFeedObjects(items) else null
            return if (feedObjects != null && !feedObjects.isEmpty()) {
                LoyaltyObject(componentType, carousel?.title, null, null, null, null, null, null, feedObjects, null)
            } else null
        }

        private fun toFeedObjects(networkObjects: List<LoyaltyNetworkObject>): ArrayList<LoyaltyObject> {
            val result = ArrayList<LoyaltyObject>()

            for (networkObject in networkObjects) {
                // Scans every ComponentType for each item; an itemType with no match leaves
                // componentType null, and the item is skipped.
                val componentType = ComponentType.values()
                    .find {
                        it.value == networkObject.itemType
                    }

                var loyaltyObject: LoyaltyObject? = null

                if (componentType != null) {
                    val title = networkObject.title
                    val subtitle = networkObject.subtitle
                    var nbIcon: NBIcon? = null
                    val icon = networkObject.icon

                    // A null or empty icon skips the lookup, and a non-empty icon with no NBIcon
                    // match also leaves nbIcon null without dropping the item.
                    if (icon != null && icon.isNotEmpty()) {
                        nbIcon = NBIcon.values().find {
                            it.value == icon
                        }
                    }

                    val imageFile = networkObject.imageFile
                    val urlLink = networkObject.url

                    loyaltyObject =
                        LoyaltyObject(componentType, title, subtitle, nbIcon, imageFile, null, null, urlLink, null, null)
                }

                loyaltyObject?.let {
                    result.add(it)
                }
            }
            return result
        }
    }
}
