/*
 * Describes a compose-destinations navigation graph through its route, start route, destinations
 * and nested graphs. Destinations are indexed by route once, at construction, for lookup.
 * Equality, hashing and toString use the four constructor values, so two graphs built from equal
 * parts compare equal.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.OnboardingTypedDestination as Destination

public class OnboardingNavGraph(
    override val route: String,
    override val startRoute: Route,
    public val destinations: List<Destination<*>>,
    override val nestedNavGraphs: List<OnboardingNavGraph> = emptyList(),
) : NavGraphSpec {

    /**
     * If two destinations share a route, associateBy keeps the last one, so the earlier one cannot
     * be reached through this map.
     */
    override val destinationsByRoute: Map<String, Destination<*>> = destinations.associateBy { it
            .route }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnboardingNavGraph) {
            return false
        }
        return route == other.route &&
            startRoute == other.startRoute &&
            destinations == other.destinations &&
            nestedNavGraphs == other.nestedNavGraphs
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = result * 31 + startRoute.hashCode()
        result = result * 31 + destinations.hashCode()
        result = result * 31 + nestedNavGraphs.hashCode()
        return result
    }

    override fun toString(): String =
        "NavGraph(route=$route, startRoute=$startRoute, destinations=$destinations, nestedNavGraphs=$nestedNavGraphs)"
}
