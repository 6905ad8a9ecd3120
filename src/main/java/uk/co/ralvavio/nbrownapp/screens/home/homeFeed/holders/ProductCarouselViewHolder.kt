/*
 * Binds a CMS product carousel and decides whether it stays in the feed. It first runs the base
 * binding. It then either requests products for an unfetched item with a relative URL, shows an
 * item with enough fetched tiles, or asks the owner to remove the item. Slot 0 always gets a "see
 * all" action: with a relative URL it reports a bloomreach_carousel_see_all click, and otherwise
 * it opens a list of the tiles already held.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import app.productlist.Product2
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselAction
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView

class ProductCarouselViewHolder(val carouselView: ProductCarouselView, private val onItemClick: ((item: HomeScreenItem, AnalyticsEventData) -> Unit)?, onProductClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Unit, onWishlistToggleClicked: (product: Product2, position: Int, item: HomeScreenItem) -> Boolean, private val fetchProductsCall: (item: HomeScreenItem) -> Unit, private val removeItemFromList: (item: HomeScreenItem) -> Unit, onActionPlp: (title: String, productTiles: ArrayList<Product2>) -> Unit): BaseProductCarouselViewHolder(carouselView, onProductClicked, onWishlistToggleClicked, onActionPlp) {

    /**
     * onActionPlp is only a constructor parameter, so it is kept here to be reachable from the
     * click lambda.
     */
    private val actionPlp = onActionPlp

    override fun onBannersLoaded(item: HomeScreenItem) {
        super.onBannersLoaded(item)
        carouselView.contentDescription = item.altText
        // always display carousel if PLP view is set
        if (!item.relativeUrl.isNullOrEmpty() && !item.hasFetchedProducts) {
            setCarouselVisible(true)
            fetchProductsCall(item)
        }
        else if (item.hasFetchedProducts && item.productTiles.size >= MINIMUM_PRODUCT_COUNT) {
            setCarouselVisible(true)
        }
        else { // we won't be showing this view, so remove from items
            removeItemFromList(item)
        }

        if (!item.relativeUrl.isNullOrEmpty()) {
            carouselView.showAction(0,
                CarouselAction(
                    carouselView.context.getString(R.string.see_all),
                    true
                ) {
                    // With a null onItemClick, tapping "see all" does nothing.
                    onItemClick?.invoke(item, AnalyticsEventData(
                        eventName = "bloomreach_carousel_see_all"
                    ))
                } )
        } else {
            // Passes the tiles held at tap time, with an empty title when the item has none.
            carouselView.showAction(0, CarouselAction(carouselView.context.getString(R.string.see_all), onClick = {
                actionPlp(item.title ?: "", item.productTiles)
            }))
        }
    }

    companion object {
        private const val MINIMUM_PRODUCT_COUNT = 3

    }
}
