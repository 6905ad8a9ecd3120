/*
 * Registers the filter groups route, which takes no arguments and uses the default style. argsFrom
 * returns Unit whatever the bundle holds. Content passes the destinations navigator to
 * FilterSheetRoute, so that screen can navigate onward from here.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.FilterSheetRoute

object FilterGroupsDestination : ProductDestination {

    override val baseRoute = "filter_groups"

    /**
     * With no placeholders, the route string is exactly the base route, "filter_groups".
     */
    override val route = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        FilterSheetRoute(navigator = destinationsNavigator)
    }
}
