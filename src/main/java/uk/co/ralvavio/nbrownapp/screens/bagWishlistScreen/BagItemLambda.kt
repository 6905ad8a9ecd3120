/*
 * Removes the given bag item through the fragment's view model, passing null as the second
 * argument.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagItemLambda(
    private val fragment: BagFragment
): (BagWishlistPageObject) -> Unit {
    override fun invoke(item: BagWishlistPageObject) {
        (fragment as BagFragment).viewModel.removeItem(item, null)
    }
}
