package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.network.objects.cms.Look
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem

/**
 * Adapts a Look to the carousel. Base "img" and file "a.jpg" give "img/a.jpg", and a base ending
 * in a slash gives a double slash. Title is always null, and the item always counts as in stock
 * and available.
 */
class LookCarouselItem(look: Look, baseImageUrl: String) : CarouselItem {
    override val imageUrl: String
    override val heading: String?
    override val subheading: String?
    override val title: String?
        get() = null
    override val isInStock: Boolean
        get() = true
    override val isAvailable: Boolean
        get() = true

    init {
        imageUrl = "$baseImageUrl/${look.getFileName()}"
        heading = look.getTitle()
        subheading = look.getSubtitle()
    }
}
