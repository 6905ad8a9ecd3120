/*
 * Opens the product page for a wishlist row after sending a product_details analytics event from
 * the WISHLIST source. The event uses the product found for the row's sku7, together with its
 * matching variant's price.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.config.AnalyticsEventData

class ProductDetailsNavHandler(
    private val wishListFragment: WishListFragment
) : (BagWishlistPageObject) -> Unit {

    override fun invoke(item: BagWishlistPageObject) {
        val productDetails = wishListFragment.viewModel.findProductForItem(item)
        val productVariant = productDetails?.variants?.firstOrNull { it.productVariantCode == item.sku7 }
        val productTitle = productDetails?.productName
        val productNumber = productDetails?.productNumber
        val price = productVariant?.price
        // Title, number and price are null when no product or variant matches, and the event is
        // still sent.
        val analyticsEvent = AnalyticsEventData("product_details", "WISHLIST", productTitle, productNumber, price)
        wishListFragment.viewModel.recentlyViewedSource.trackEvent(analyticsEvent)
        val mainActivity = wishListFragment.mainActivity
        // Navigation is skipped without an activity, but the event has already been tracked.
        if (mainActivity != null) {
            mainActivity.nbNavigator.openPdp(item.sku7)
        }
    }
}
