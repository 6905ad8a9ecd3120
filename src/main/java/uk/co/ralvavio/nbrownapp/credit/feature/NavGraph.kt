/*
 * Describes a navigation graph through its route, start destination, destinations and nested
 * graphs, and indexes the destinations by route for lookup.
 */
package uk.co.ralvavio.nbrownapp.credit.feature

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditNavDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<CreditNavDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * The LinkedHashMap keeps the list order. If two destinations share a route, the later one
     * replaces the earlier.
     */
    override val destinationsByRoute: LinkedHashMap<String, CreditNavDestination<*>> =
        destinations.associateByTo(LinkedHashMap()) { it.route }
}
