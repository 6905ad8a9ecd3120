/*
 * Sets whether the fragment's swipe-to-refresh layout is enabled from the Boolean it receives.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagButtonEnabledHandler(val fragment: BagFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.binding.swipeRefreshLayout.isEnabled = p1
    }
}
