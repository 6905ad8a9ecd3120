package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.d
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import results.resultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object ChangeAddressDestination : CreditNavDestination {

    /**
     * The id is an optional query parameter marked nullable. Navigating with plain
     * "change_address" is valid and yields ChangeAddressNavArgs(null).
     */
    override val route = "change_address?selectedAddressId={selectedAddressId}"
    override val name = "change_address"
    override val style = DestinationStyle.Default
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("selectedAddressId") {
                type = StringNavType
                nullable = true
            },
        )
    override val deepLinks: List<NavDeepLink> = listOf()

    override fun argsFrom(bundle: Bundle?): Any {
        // Unlike the sheet variant, a missing id is not an error and is passed on as null.
        return ChangeAddressNavArgs(StringNavType.safeGet(bundle, "selectedAddressId"))
    }

    @Composable
    override fun DestinationScope<*>.Content() {
        // navArgs must be the ChangeAddressNavArgs built by argsFrom, otherwise this cast throws.
        val selectedAddressId = (navArgs as ChangeAddressNavArgs).selectedAddressId
        val navigator = destinationsNavigator
        d(navigator, resultRecipient<IdAddress>(), selectedAddressId)
    }
}
