/*
 * Fills the empty wishlist screen from a BeInspiredResult once the fragment is attached. When the
 * result's zenriMex holds two or more looks, it ends loading, maps each look to a
 * LookCarouselItem, installs a click handler over those items and shows them in the empty-wishlist
 * carousel. Otherwise, including when zenriMex is null, it ends loading and calls
 * showEmptyState(true, false) instead.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.config.ConfigSingletonHolder
import content.BeInspiredResult
import ui.message.Event

class ZenriMexCarouselHandler(
    private val fragment: WishlistFragment,
) : (BeInspiredResult?) -> Unit {
    override fun invoke(
        p1: BeInspiredResult?,
    ) {
        // Does nothing unless fragment.isAdded returns true.
        if (!fragment.isAdded) {
            return
        }

        // A null result throws here, because the value is unwrapped with !!.
        p1!!.let {
            it.zenriMex?.let {
                // Loading ends in every branch, including when zenriMex is null.
                fragment.viewModel4.loadingEvent.value = Event(false)
                // One look, or none, falls to the else branch and skips the carousel.
                if (it.looks.count() >= 2) {
                    fragment.showEmptyState(true, true)
                    CarouselViewHolder(
                        carouselView = fragment.binding.innerBinding
                            .emptyWishlistZenriMexCarousel,
                        baseImageUrl = ConfigSingletonHolder
                            .getSharedInstance().getUrlOrEmpty(),
                        countUpdater = BagCountUpdater(fragment),
                    ).apply {
                        // The same list goes to the click handler and to setItems.
                        val carouselData =
                            it.looks.map { look ->
                                return@map LookCarouselItem(look, baseImageUrl)
                            }
                        carouselView.apply {
                            setOnItemClickListener(
                                CarouselItemIndexHandler(
                                    viewHolder = this@apply,
                                    carouselData = carouselData,
                                ),
                            )
                            setItems(carouselData)
                        }
                    }
                } else {
                    fragment.showEmptyState(true, false)
                }
            } ?: run {
                fragment.viewModel4.loadingEvent.value = Event(false)
                fragment.showEmptyState(true, false)
            }
        }
    }
}
