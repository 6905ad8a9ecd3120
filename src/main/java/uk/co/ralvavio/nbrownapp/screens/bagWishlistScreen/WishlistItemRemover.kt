/*
 * Passes the deleted item's SKUs and offer number to wishListItemHelper.addProduct, then clears
 * the view model's selected item.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class WishlistItemRemover(
    private val fragment: BagFragment,
    private val deletedItem: BagWishlistPageObject
) : () -> Unit {
    override fun invoke() {
        // Takes the first five characters of sku7; a sku7 shorter than five characters throws
        // here.
        val parentSKU = deletedItem.sku7.substring(0, 5)
        fragment.wishListItemHelper.addProduct(
            parentSKU,
            deletedItem.sku7,
            deletedItem.sku9,
            deletedItem.offerNumber
        )
        fragment.viewModel.selectedItem = null
    }
}
