package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.ManualAddressRoute
import com.ramcosta.composedestinations.scope.resultBackNavigator
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object ManualAddressSheetDestination : CreditNavDestination<Unit>,
    com.ramcosta.composedestinations.spec.DirectionDestinationSpec {

    override val route = "manual_address"
    override val baseRoute = "manual_address"
    /**
     * Default style, like the other destinations of the address graph, so it opens inside the
     * change-address sheet's own nav host rather than as a bottom sheet of its own.
     */
    override val style = DestinationStyle.Default
    override val arguments: List<NamedNavArgument> = emptyList()
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * There are no arguments, so the bundle is ignored and Unit is returned.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The result is typed to IdAddress, matching both change-address destinations.
        ManualAddressRoute(resultBackNavigator = resultBackNavigator<IdAddress>())
    }

}
