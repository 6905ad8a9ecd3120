/*
 * Declares the product details route, which is shown as a bottom sheet and renders a column of
 * PdpComponent items. Its route is just the base route, and argsFrom ignores the bundle. Nothing
 * about the components travels through navigation, so the list has to be present among the
 * dependencies at the moment the sheet composes.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.PdpComponent
import uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.PdpComponentsColumn

object ProductDetailsBottomSheetDestination : ProductDestination {

    override val baseRoute = "pdp_product_details_bottom_sheet"

    override val route = baseRoute

    /**
     * This is the same bottom-sheet style the filters sheet uses, imported here by its short name.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Returns Unit for any bundle, because the route declares no arguments to parse.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The list comes from the built dependencies, looked up by its type, not from
        // navigation arguments.
        PdpComponentsColumn(
            buildDependencies().require<List<PdpComponent>>(),
        )
    }
}
