/*
 * Adapts one image string to CarouselItem: only the image URL is set, with no title, subtitle or
 * price, reported in stock but not available.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem

// Helper model for carousel
class InfluencerImageItem(private val image: String) : CarouselItem {
    override fun getImageUrl(): String? = image
    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun getPrice(): String? = null

    override fun isAvailable(): Boolean = false

    override fun isInStock(): Boolean = true
}
