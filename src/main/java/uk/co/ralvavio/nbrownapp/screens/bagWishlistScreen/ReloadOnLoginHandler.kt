package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class ReloadOnLoginHandler(
    private val bagFragment: BagFragment
) : (Boolean) -> Unit {

    /**
     * Does nothing when no bag objects are loaded; reloads only if logged in and the bag is not empty.
     */
    override fun invoke(isLoggedIn: Boolean) {
        val cartRepo = bagFragment.cartRepository
        val isEmpty = cartRepo.bagObjectsLiveData.value?.isEmpty() ?: return
        if (isLoggedIn && !isEmpty) {
            bagFragment.reloadBag()
        }
    }
}
