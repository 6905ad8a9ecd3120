package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class ReloadOnLoginHandler(
    private val bagFragment: BagFragment
) : (Boolean) -> Unit {

    /**
     * Does nothing when bagItems has no value; reloads only if logged in and that value is false.
     */
    override fun invoke(isLoggedIn: Boolean) {
        val cartRepo = bagFragment.cartRepository
        val isEmpty = cartRepo.bagItems.value ?: return
        if (isLoggedIn && !isEmpty) {
            bagFragment.reloadBag()
        }
    }
}
