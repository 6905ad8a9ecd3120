/*
 * Handles a tap on a carousel product by opening its product details page, logging a
 * recommendation click event first when the carousel type is 2.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.core.analytics.RecommendationCarouselClickEvent

internal class ProductClickHandler(
    private val pdpCarouselModel: PDPCarouselModel,
    private val fragment: ProductDetailsFragment
) : (
    Product2?, Int
) -> Unit {
    /**
     * The position argument is not used; a null product does nothing.
     */
    override fun invoke(p1: Product2?, p2: Int) {
        if (p1 == null) return
        if (pdpCarouselModel.carouselType == 2) {
            // The event gets the first five SKU characters, so the SKU needs at least five;
            // substring(0, 5) throws otherwise.
            fragment.viewModel.analyticsService.trackEvent(RecommendationCarouselClickEvent(p1.sku.substring(0, 5)))
        }
        fragment.mainActivity?.let {
            it.nbNavigator.openPdp(
                p1.sku
            )
        }
    }
}
