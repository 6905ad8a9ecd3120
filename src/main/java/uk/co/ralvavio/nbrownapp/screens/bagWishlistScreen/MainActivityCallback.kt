package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class MainActivityCallback(private val fragment: WishListFragment) : () -> Unit {
    override fun invoke() {
        // No-op when no main activity; switches to the bag tab without animation.
        fragment.mainActivity?.selectBagTab(animated = false)
    }
}
