/*
 * Pushes the wishlist count to the navigation_wishlist nav badge and the wishlist badge. A null
 * count throws.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.R

class NavigateToWishlistHandler(private val activity: MainActivity) : Function1<Int?, Unit> {
    override fun invoke(wishlistCount: Int?) {
        val count: Int = wishlistCount!!
        activity.updateNavBadge(R.id.navigation_wishlist, count)
        activity.updateWishlistBadge(count)
    }
}
