package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.network.objects.cms.Look
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem

/**
 * Adapts a Look to the carousel. Base "img" and file "a.jpg" give "img/a.jpg", and a base ending
 * in a slash gives a double slash. Price is always null, and the item always counts as in stock
 * and available.
 */
class LookCarouselItem(look: Look, baseImageUrl: String) : CarouselItem {
    private val imageUrl: String
    private val heading: String?
    private val subheading: String?
    override fun getImageUrl(): String = imageUrl
    override fun getTitle(): String? = heading
    override fun getSubtitle(): String? = subheading
    override fun getPrice(): String? = null
    override fun isInStock(): Boolean = true
    override fun isAvailable(): Boolean = true

    init {
        imageUrl = "$baseImageUrl/${look.fileName}"
        heading = look.title
        subheading = look.subtitle
    }
}
