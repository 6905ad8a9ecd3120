package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

/**
 * Does nothing when mainActivity returns null, so the badge count is lost.
 */
class BagCountUpdater(private val fragment: WishListFragment) : (Int) -> Unit {
    override fun invoke(bagCount: Int) {
        fragment.mainActivity?.let {
            it.nbNavigator.updateBagCount(
                shouldUpdateBagCount = true,
                newCount = bagCount
            )
        }
    }
}
