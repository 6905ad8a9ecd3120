/*
 * Saves the item to the wishlist through the fragment when invoked with true; false does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class OnRemoveConfirmedLambda(
    private val fragment: BagFragment,
    private val item: BagWishlistPageObject
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) fragment.saveItemToWishlist(item)
    }
}
