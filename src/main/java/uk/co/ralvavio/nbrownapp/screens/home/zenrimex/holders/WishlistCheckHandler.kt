/*
 * Adapts wishlist taps to a Boolean callback: a non-null product's sku and offer number go to the
 * holder's repository toggle, whose result is returned; null yields false.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import app.productlist.Product2

internal class WishlistCheckHandler(
    private val holder: ZenriMexProductHolder,
    private val title: String,
) : (Product2?, Int) -> Boolean {
    override operator fun invoke(product: Product2?, position: Int): Boolean {
        product ?: return false
        val wishlistToggle = holder.wishListItemHelper.toggleProduct(
            product.sku,
            "",
            "",
            product.offerNumber,
        )
        return wishlistToggle
    }
}
