package uk.co.ralvavio.nbrownapp.screens.freeFormat

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

/**
 * Wish list action for product cards: passes the product's base sku and offer number to the wish list helper.
 */
class FreeFormatWishListAction(val fragment: FreeFormatFragment) : (Product2, Int, HomeScreenItem) -> Boolean {
    override operator fun invoke(product: Product2, index: Int, item: HomeScreenItem): Boolean {
        // Only the first five characters of the sku are sent; a sku shorter than five characters
        // throws StringIndexOutOfBoundsException.
        return fragment.wishListItemHelper.toggleProduct(
            product.sku.substring(0, 5),
            "",
            "",
            product.offerNumber,
        )
    }
}
