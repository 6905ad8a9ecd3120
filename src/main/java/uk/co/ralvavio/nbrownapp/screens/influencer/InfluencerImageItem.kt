package uk.co.ralvavio.nbrownapp.screens.influencer

import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem

// Helper model for carousel
class InfluencerImageItem(private val image: String) : CarouselItem {
    /**
     * Wraps one image URL for the carousel; title, subtitle and price are always null.
     */
    override val imageUrl: String?
        get() = image
    override val title: String?
        get() = null

    override val subtitle: String?
        get() = null

    override val price: String?
        get() = null

    override val isAvailable: Boolean
        get() = false

    override val isInStock: Boolean
        get() = true
}
