/*
 * Declares the sort sheet destination: a fixed route with no arguments or deep links, shown in the
 * bottom-sheet style, whose content takes all its inputs from dependencies registered on the nav
 * graph.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.SortOptionsWithViewModel

object SortBottomSheetDestination : ProductDestination {
    private const val ROUTE = "sort_bottom_sheet"

    override val baseRoute = ROUTE

    override val route = ROUTE

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Bottom-sheet style here, unlike the default style of the PLP screen destination.
     */
    override val style = com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet

    override fun argsFrom(bundle: Bundle?) = Unit

    // Sheet arguments are supplied by the dependencies registered on the nav graph.
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        // Each require() resolves by parameter type, so the view model, sort options and click
        // handler must each be registered under a distinct type.
        SortOptionsWithViewModel(
            plpViewModel = dependencies.require(),
            sortOptions = dependencies.require(),
            onClick = dependencies.require()
        )
    }
}
