/*
 * Declares the navigation destination for the PLP screen: a fixed route with no arguments or deep
 * links, drawn in the default style, whose content comes entirely from dependencies registered on
 * the nav graph.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpScreenContentLambda

object PlpScreenDestination : ProductDestination {
    private const val ROUTE: String = "plp_screen"

    override val baseRoute = ROUTE

    override val route = ROUTE

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style = com.ramcosta.composedestinations.spec.DestinationStyle.Default

    /**
     * There are no navigation arguments, so route and baseRoute stay equal.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    // Screen arguments are supplied by the dependencies registered on the nav graph.
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The dependency is resolved by its expected type, then the built content is invoked with
        // this scope.
        PlpScreenContentLambda(buildDependencies().require())(this)
    }
}
