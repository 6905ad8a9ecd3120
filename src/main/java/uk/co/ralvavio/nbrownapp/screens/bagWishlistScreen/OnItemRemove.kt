/*
 * Opens the product details of the given item through the bag fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class OnItemRemove(private val fragment: BagFragment) : (BagWishlistPageObject) -> Unit {
    override fun invoke(item: BagWishlistPageObject) {
        fragment.openProductDetails(item)
    }
}
