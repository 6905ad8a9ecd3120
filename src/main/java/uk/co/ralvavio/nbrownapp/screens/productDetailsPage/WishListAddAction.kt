package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.productlist.Product2

/**
 * Toggles rather than only adds, so a product already in the list is removed.
 */
internal class WishListAddAction(private val fragment: ProductDetailsFragment) : (
    Product2, Int
) -> Any? {
    /**
     * Returns toggleProduct's result unchanged; the position argument is not used.
     */
    override fun invoke(p1: Product2, p2: Int): Any? =
        fragment.wishListItemHelper.toggleProduct(
            p1.sku,
            "",
            "",
            p1.offerNumber
        )
}
