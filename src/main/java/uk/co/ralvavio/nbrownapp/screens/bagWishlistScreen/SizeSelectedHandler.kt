/*
 * Passes a size picked for a bag item to the bag fragment's view model, along with its activity.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class SizeSelectedHandler(private val bagFragment: BagFragment) : (BagWishlistPageObject, String) -> Unit {
    override fun invoke(item: BagWishlistPageObject, size: String) {
        bagFragment.viewModel.changeSize(item, size, bagFragment.requireActivity())
    }

}
