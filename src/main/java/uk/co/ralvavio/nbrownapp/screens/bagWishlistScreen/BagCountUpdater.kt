package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/**
 * Does nothing when mainActivity returns null, so the badge count is lost.
 */
class BagCountUpdater(private val fragment: WishListFragment) : (Int) -> Unit {
    override fun invoke(bagCount: Int) {
        fragment.mainActivity?.let {
            MainActivity.updateNavBadge(it, R.id.navigation_bag, bagCount)
        }
    }
}
