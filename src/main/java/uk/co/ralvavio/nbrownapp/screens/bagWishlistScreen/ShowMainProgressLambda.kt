/*
 * Calls selectWishlistTab(false) on the fragment's main activity when one exists.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class ShowMainProgressLambda(private val fragment: BagFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity?.selectWishlistTab(false)
    }
}
