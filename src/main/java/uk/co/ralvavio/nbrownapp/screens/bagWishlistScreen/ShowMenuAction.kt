/*
 * Asks the main activity, when there is one, to select its wishlist tab, passing true.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

internal class ShowMenuAction(private val fragment: BagFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.mainActivity?.selectWishlistTab(true)
    }
}
