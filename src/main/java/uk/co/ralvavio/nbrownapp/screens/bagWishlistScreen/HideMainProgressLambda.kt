/*
 * Calls selectBagTab(false) on the fragment's main activity when one exists.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class HideMainProgressLambda(private val fragment: WishListFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity?.selectBagTab(false)
    }
}
