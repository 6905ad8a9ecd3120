/*
 * Extends the product carousel row with a Clear action for recently viewed products, placed at the
 * start of the carousel.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import app.config.AnalyticsEventData
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAction
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView
import uk.co.ralvavio.nbrownapp.R

class RecentlyViewedCarouselViewHolder(
        carouselView: ProductCarouselView,
        private val onClearClicked: ((HomeScreenItem, AnalyticsEventData) -> Unit)?,
        onProductClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Unit,
        onWishlistToggleClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Boolean,
        onActionPlp: (title: String, items: ArrayList<Product2>) -> Unit
) : BaseProductCarouselViewHolder(carouselView, onProductClicked, onWishlistToggleClicked, onActionPlp) {

    /**
     * Keeps its own reference because the base class holds the view privately.
     */
    val carousel: ProductCarouselView = carouselView

    override fun onBannersLoaded(item: HomeScreenItem) {
        // The base binding runs first, so Clear is added after See all. Tapping Clear hides the
        // row and empties the entry's tile list in place. It then reports the clear with its
        // analytics data, but only if a callback was given.
        super.onBannersLoaded(item)
        // insert action at start
        carousel.showAction(0, CarouselAction(
                title = "Clear",
                onClick = {
                    setCarouselVisible(false)
                    item.productTiles.clear()
                    onClearClicked?.invoke(item, AnalyticsEventData("recently_viewed_clear"))
                },
                icon = R.drawable.ic_close_black
        ))
    }
}
