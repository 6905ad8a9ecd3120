/*
 * Maps a clicked carousel item to its position in the wrapped list and passes that index to the
 * holder's click callback; an item not in the list gives -1.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem

class CarouselItemIndexHandler internal constructor(
    private val holder: CarouselViewHolder,
    private val wrappedItems: List<LookCarouselItem>
) : Function1<CarouselItem, Unit> {
    override fun invoke(carouselItem: CarouselItem) {
        holder.onItemClick.invoke(wrappedItems.indexOf(carouselItem))
    }
}
