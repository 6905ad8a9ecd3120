/*
 * Forwards each carousel item click to the ImageCarouselView listener set at that moment, or does
 * nothing if none is set.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

class CarouselClickForwarder(private val imageCarouselView: ImageCarouselView) : (CarouselItem) -> Unit {
    override fun invoke(viewModel: CarouselItem) {
        imageCarouselView.onItemClickListener?.invoke(viewModel)
    }
}
