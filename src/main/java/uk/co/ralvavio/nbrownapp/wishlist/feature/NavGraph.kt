/*
 * Describes a navigation graph for Compose Destinations: its route, its start route, the wishlist
 * destinations it holds and any nested graphs, which default to none.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import uk.co.ralvavio.nbrownapp.wishlist.feature.destinations.WishlistDestinationSpec

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<WishlistDestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * Built once from destinations and keyed by each route; if two destinations share a route,
     * associateBy keeps the later one.
     */
    override val destinationsByRoute: Map<String, WishlistDestinationSpec<*>> = 
        destinations.associateBy { it.route }
}
