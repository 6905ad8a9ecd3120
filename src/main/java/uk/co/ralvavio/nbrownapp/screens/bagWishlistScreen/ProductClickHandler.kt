/*
 * Handles a product tap in a bag carousel: it opens the product page when the fragment has a main
 * activity, then records a product_details analytics event tagged with the carousel type.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.AnalyticsProvider
import app.productlist.Product2
import app.config.AnalyticsEventData

class ProductClickHandler internal constructor(
    private val fragment: BagFragment,
    private val carouselType: String
) : Function2<Product2, Int, Unit> {
    override fun invoke(product: Product2, position: Int) {
        val activity = fragment.mainActivity
        // Without a main activity only navigation is skipped; the event is still tracked.
        if (activity != null) {
            activity.nbNavigator.openPdp(product.sku)
        }
        // Touches the lazily created view model
        fragment.viewModel
        // Position 0 is reported as 1; the item code is the SKU's first five characters, so a
        // shorter SKU throws.
        AnalyticsProvider.getInstance().trackEvent(
            AnalyticsEventData(
                eventName = "product_details",
                page = "BAG_VIEW",
                itemName = product.name,
                itemCode = product.sku.substring(0, 5),
                price = product.price,
                carouselType = carouselType,
                positionInCarousel = position + 1
            )
        )
    }
}
