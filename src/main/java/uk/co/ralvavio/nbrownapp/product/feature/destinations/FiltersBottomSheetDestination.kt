/*
 * Declares the filters route, which takes no arguments and is presented as a bottom sheet. It
 * renders the product listing sheets host with a PlpViewModel taken from the built dependencies.
 * Because the view model is looked up by type and not passed through navigation, a PlpViewModel
 * must be available as a dependency, or require fails when the content composes.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.PlpBottomSheetsHost

object FiltersBottomSheetDestination : ProductDestination {

    override val baseRoute = "filters_bottom_sheet"

    override val route = baseRoute

    /**
     * Unlike the default-styled destinations, this route is shown as a bottom sheet, and the style
     * is referenced by its fully qualified name.
     */
    override val style: DestinationStyle = com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Returns Unit whatever the bundle holds, because this route declares no arguments.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PlpBottomSheetsHost(buildDependencies().require<PlpViewModel>())
    }
}
