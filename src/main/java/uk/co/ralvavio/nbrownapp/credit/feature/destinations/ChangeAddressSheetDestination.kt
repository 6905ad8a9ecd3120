/*
 * Declares the bottom-sheet variant of the change-address destination, where the id is a mandatory
 * path segment. It reuses ChangeAddressNavArgs, whose field is nullable, so presence is enforced
 * by both argsFrom overloads, which throw RuntimeException when the key is missing. invoke writes
 * the id into the path. Content passes the id and a result navigator typed to IdAddress to
 * ChangeAddressScreen, so the picked address returns to whoever opened the sheet.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.coroutines.flow.internal.ChangeAddressScreen
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object ChangeAddressSheetDestination : CreditNavDestination<ChangeAddressNavArgs> {

    /**
     * A path placeholder cannot be left out, unlike the query argument of
     * ChangeAddressDestination.
     */
    override val route = "change_address_bottom_sheet/{selectedAddressId}"
    override val baseRoute = "change_address_bottom_sheet"
    override val style = DestinationStyleBottomSheet
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("selectedAddressId") { type = StringNavType },
        )
    override val deepLinks: List<NavDeepLink> = listOf()

    override fun argsFrom(bundle: Bundle?): ChangeAddressNavArgs {
        val selectedAddressId = StringNavType.safeGet(bundle, "selectedAddressId")
            ?: throw RuntimeException("'selectedAddressId' argument is mandatory, but was not present!")
        return ChangeAddressNavArgs(selectedAddressId)
    }

    /**
     * An id of "A1" becomes "change_address_bottom_sheet/" followed by its serialized form.
     */
    override fun invoke(navArgs: ChangeAddressNavArgs): Direction =
        Direction("$baseRoute/${StringNavType.serializeValue(navArgs.selectedAddressId)}")

    override fun argsFrom(savedStateHandle: SavedStateHandle) = ChangeAddressNavArgs(
        StringNavType.get(savedStateHandle, "selectedAddressId")
            ?: throw RuntimeException("'selectedAddressId' argument is mandatory, but was not present!"),
    )

    @Composable
    override fun DestinationScope<ChangeAddressNavArgs>.Content() {
        // orEmpty converts the nullable field to the non-null String the screen takes. The
        // argsFrom overloads already reject a missing id.
        val selectedAddressId = navArgs.selectedAddressId.orEmpty()
        val navigator = destinationsNavigator
        // The chosen address goes back to the credit application as this sheet's result.
        ChangeAddressScreen(navigator, selectedAddressId, resultBackNavigator<IdAddress>())
    }
}
