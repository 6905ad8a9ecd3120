/*
 * Toggles a carousel product in the wish list by SKU and offer number and returns the helper's
 * result. A true result logs ADD-TO-SAVED plus a wishlist analytics event with price, SKU and
 * name. A false result logs REMOVE-FROM-SAVED.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import cart.CartAnalytics

class WishlistToggleHandler(private val fragment: HomeFeedFragment) : Function3<Product2, Int, HomeScreenItem, Boolean> {
    
    override fun invoke(product: Product2, index: Int, item: HomeScreenItem): Boolean {
        // The click event carries only the first five SKU characters, so ABCDEFG is logged as
        // ABCDE.
        fragment.crashlyticsInterface.trackButtonClick(
            "CAROUSEL-PRODUCT-WISH",
            mapOf("sku" to product.sku.substring(0, 5))
        )
        
        val sku = product.sku
        val itemNum = product.offerNumber
        val isSaved = fragment.wishListHelper.toggleProduct(sku, "", "", itemNum)
        if (isSaved) {
            fragment.crashlyticsInterface.trackEvent("ADD-TO-SAVED", product.sku)
            CartAnalytics.create()
                .logAddToWishlist(
                    MainApplication.instance,
                    product.price,
                    product.sku,
                    product.name
                )
        } else {
            fragment.crashlyticsInterface.trackEvent("REMOVE-FROM-SAVED", product.sku)
        }
        return isSaved
    }
}
