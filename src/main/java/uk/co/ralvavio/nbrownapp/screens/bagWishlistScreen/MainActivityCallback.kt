package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class MainActivityCallback(private val fragment: WishListFragment) : () -> Unit {
    override fun invoke() {
        // No-op when no main activity; opens the bag tab.
        fragment.mainActivity?.selectBagTab(true)
    }
}
