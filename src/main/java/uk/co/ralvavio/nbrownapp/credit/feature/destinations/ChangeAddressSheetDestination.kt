package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.f
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import results.resultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object ChangeAddressSheetDestination : CreditNavDestination {

    /**
     * The id is a required path segment here. ChangeAddressDestination instead takes it as an
     * optional query parameter.
     */
    override val route = "change_address_bottom_sheet/{selectedAddressId}"
    override val name = "change_address_bottom_sheet"
    override val style = DestinationStyle.BottomSheet
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("selectedAddressId") { type = StringNavType },
        )
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * A missing id throws RuntimeException rather than falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): Any {
        val selectedAddressId = StringNavType.safeGet(bundle, "selectedAddressId")
            ?: throw RuntimeException("'selectedAddressId' argument is mandatory, but was not present!")
        return SelectAddressNavArgs(selectedAddressId)
    }

    @Composable
    override fun DestinationScope<*>.Content() {
        // navArgs must hold the SelectAddressNavArgs that argsFrom builds. Any other type makes
        // this cast throw ClassCastException.
        val selectedAddressId = (navArgs as SelectAddressNavArgs).selectedAddressId
        val navigator = destinationsNavigator
        // The id comes before the recipient here, the reverse of the call in
        // ChangeAddressDestination.
        f(navigator, selectedAddressId, resultRecipient<IdAddress>())
    }
}
