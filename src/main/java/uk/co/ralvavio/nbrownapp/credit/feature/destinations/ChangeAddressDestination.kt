/*
 * Declares the full-screen change-address destination, whose selected address id is an optional
 * query argument. invoke turns ChangeAddressNavArgs into a route, and both argsFrom overloads read
 * the same key back. Content first resolves the id from the nav args. If the id is absent, it
 * takes it from the dependencies supplied by the hosting sheet. It then wires ChangeAddressScreen
 * to receive IdAddress results from AddAddressDestination and to return its own choice through the
 * dependency-provided ResultBackNavigator.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.flow.internal.ChangeAddressScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.scope.resultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object ChangeAddressDestination : CreditNavDestination<ChangeAddressNavArgs> {

    /**
     * The query-string form lets the plain baseRoute match this destination when no id is given.
     */
    override val route = "change_address?selectedAddressId={selectedAddressId}"
    override val baseRoute = "change_address"
    override val style = DestinationStyle.Default
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("selectedAddressId") {
                type = StringNavType
                // Nullable, so an absent id reaches argsFrom as null instead of failing.
                nullable = true
            },
        )
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * An id of "A1" yields "change_address?selectedAddressId=" plus the serialized "A1". A null id
     * yields just "change_address".
     */
    override fun invoke(navArgs: ChangeAddressNavArgs): Direction = Direction(
        navArgs.selectedAddressId?.let { "$baseRoute?selectedAddressId=${StringNavType.serializeValue(it)}" } ?: baseRoute,
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        ChangeAddressNavArgs(StringNavType.get(savedStateHandle, "selectedAddressId"))

    override fun argsFrom(bundle: Bundle?): ChangeAddressNavArgs {
        return ChangeAddressNavArgs(StringNavType.safeGet(bundle, "selectedAddressId"))
    }

    @Composable
    override fun DestinationScope<ChangeAddressNavArgs>.Content() {
        // The sheet hosting this graph provides its id and its result navigator as dependencies.
        val dependencies = buildDependencies()
        // A navigation argument takes priority over the id supplied by the hosting sheet.
        val selectedAddressId = navArgs.selectedAddressId ?: dependencies.require<String>()
        val navigator = destinationsNavigator
        // Address results coming back from AddAddressDestination arrive through the recipient. The
        // screen's own result goes out through the sheet's navigator.
        ChangeAddressScreen(navigator, resultRecipient<AddAddressDestination, IdAddress>(), selectedAddressId,
            dependencies.require<ResultBackNavigator<IdAddress>>())
    }
}
