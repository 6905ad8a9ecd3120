/*
 * Toggles a product's saved state through the bag fragment's wishlist helper, using its sku and
 * offer number and ignoring the index.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.productlist.Product2

class WishListProductSaver(private val bagFragment: BagFragment) :  (Product2, Int) -> Any? {
    override fun invoke(product: Product2, index: Int): Any? {
        return bagFragment.wishListItemHelper.toggleProduct(
            product.sku,
            "",
            "",
            product.offerNumber
        )
    }

}
