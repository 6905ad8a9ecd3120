/*
 * Asks the bag view model to remove the item, passing an ItemRemovalLambda bound to this fragment
 * and item.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class OnItemSelected(private val fragment: BagFragment) : (BagWishlistPageObject) -> Unit {
    override fun invoke(item: BagWishlistPageObject) {
        fragment.viewModel.removeItem(item, ItemRemovalLambda(fragment = fragment, item = item))
    }
}
