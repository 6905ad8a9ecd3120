/*
 * Declares an argument-free bottom-sheet destination for entering a previous address by hand. Both
 * argsFrom overloads return Unit, and the object itself is the direction to navigate to. Content
 * shows ManualAddressBottomSheet, which sends an Address back to the caller.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import kotlinx.coroutines.flow.internal.ManualAddressBottomSheet
import com.ramcosta.composedestinations.scope.resultBackNavigator
import uk.co.ralvavio.nbrownapp.utils.Address

object ManualPreviousAddressSheetDestination : CreditNavDestination<Unit>,
    com.ramcosta.composedestinations.spec.DirectionDestinationSpec {

    /**
     * Route and baseRoute match because there are no arguments to append.
     */
    override val route = "manual_previous_address_bottom_sheet"
    override val baseRoute = "manual_previous_address_bottom_sheet"
    /**
     * Unlike ManualAddressSheetDestination, this destination opens as its own bottom sheet.
     */
    override val style = DestinationStyleBottomSheet
    override val arguments: List<NamedNavArgument> = emptyList()
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * Both overloads ignore their input, so a null bundle is fine.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The result is typed to Address, not IdAddress, unlike the other address destinations.
        ManualAddressBottomSheet(resultBackNavigator<Address>())
    }

}
