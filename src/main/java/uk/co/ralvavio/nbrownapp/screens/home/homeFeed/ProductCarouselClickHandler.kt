/*
 * Handles a tap on a carousel product. It records a CAROUSEL-PRODUCT-OPEN event with the SKU,
 * tracks the click through the view model, then opens the product page when the fragment has a
 * main activity.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class ProductCarouselClickHandler(private val fragment: HomeFeedFragment) : Function3<Product2, Int, HomeScreenItem, Unit> {
    
    override fun invoke(product: Product2, index: Int, item: HomeScreenItem) {
        fragment.crashlyticsInterface.trackButtonClick(
            "CAROUSEL-PRODUCT-OPEN",
            mapOf("sku" to product.sku)
        )
        // The zero-based index is sent one-based, so the first tile reports position 1.
        fragment.viewModel.trackProductClick(product, index+1, item, "HOME")
        val activity: BaseActivity? = fragment.mainActivity
        if (activity != null) {
            activity.nbNavigator.openPdp(product.sku)
        }
    }
}
