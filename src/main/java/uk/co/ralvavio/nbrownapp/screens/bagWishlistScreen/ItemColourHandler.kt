/*
 * Forwards a colour choice for a bag item to the fragment's view model, together with the host
 * activity.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class ItemColourHandler internal constructor(private val fragment: BagFragment) :
    Function2<BagWishlistPageObject, String, Unit> {
    override fun invoke(item: BagWishlistPageObject, colour: String) {
        fragment.viewModel
            .changeColour(item, colour, fragment.requireActivity())
    }
}
