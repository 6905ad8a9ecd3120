/*
 * An immutable navigation graph made of a route, a start route, product destinations and nested
 * graphs, with data-class equality over those fields.
 */
package app.navigation

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDestinationSpec

internal data class NavGraphImpl(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<ProductDestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraphImpl> = emptyList(),
) : NavGraphSpec {

    /**
     * associateBy keeps the last destination when two destinations share a route.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }

    override fun toString(): String =
        "NavGraph(route=$route, startRoute=$startRoute, destinations=$destinations, nestedNavGraphs=$nestedNavGraphs)"
}
