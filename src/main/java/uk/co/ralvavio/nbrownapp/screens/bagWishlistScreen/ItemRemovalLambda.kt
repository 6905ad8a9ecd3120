/*
 * Called with whether to save: true saves the item to the wishlist through the fragment, and false
 * does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class ItemRemovalLambda(
    private val fragment: BagFragment,
    private val item: BagWishlistPageObject
) : (Boolean) -> Unit {
    override fun invoke(shouldSave: Boolean) {
        if (shouldSave) {
            fragment.saveItemToWishlist(item)
        }
    }

}
