package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.productlist.Product2

/**
 * Toggles rather than only adds, so a product already in the list is removed.
 */
internal class WishListAddAction(private val fragment: ProductDetailsFragment) : (
    Product2?, Int
) -> Boolean {
    /**
     * Returns toggleProduct's result unchanged (false for a null product); the position argument is not used.
     */
    override fun invoke(p1: Product2?, p2: Int): Boolean =
        p1 != null && fragment.wishListItemHelper.toggleProduct(
            p1.sku,
            "",
            "",
            p1.offerNumber
        )
}
