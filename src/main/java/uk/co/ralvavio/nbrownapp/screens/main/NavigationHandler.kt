/*
 * Maps a route string to the main activity's navigation. The home route calls showHome, while the
 * shop, search, wishlist and bag routes select the matching navigation item. Any other route is
 * ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.navigation.NavDestination

class NavigationHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(route: String) {
        when(route) {
            // Example: a route equal to NavDestination.HOME.asString() calls showHome(null,
            // false).
            NavDestination.HOME.asString() -> { activity.showHome(null, false) }
            NavDestination.SHOP.asString() -> {
                MainActivity.setSelectedNavItem(
                    activity,
                    ResourceIds.navigation_shop
                )
            }
            NavDestination.SEARCH.asString() -> {
                MainActivity.setSelectedNavItem(
                    activity,
                    ResourceIds.navigation_search
                )
            }
            // The wishlist route is read from AppAccess at call time, not fixed in this class.
            AppAccess.wishlistDestination().asString() -> {
                MainActivity.setSelectedNavItem(
                    activity,
                    ResourceIds.navigation_wishlist
                )
            }
            NavDestination.BAG.asString() -> {
                MainActivity.setSelectedNavItem(
                    activity,
                    ResourceIds.navigation_bag
                )
            }
        }
    }
}
