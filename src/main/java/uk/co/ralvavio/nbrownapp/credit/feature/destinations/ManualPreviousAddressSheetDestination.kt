package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.z
import results.resultRecipient
import uk.co.ralvavio.nbrownapp.utils.Address

object ManualPreviousAddressSheetDestination : CreditNavDestination,
    com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.k_2 {

    /**
     * The route has no path or query parameters, so no data is passed in when navigating here.
     */
    override val route = "manual_previous_address_bottom_sheet"
    override val name = "manual_previous_address_bottom_sheet"
    override val style = DestinationStyle.BottomSheet
    override val arguments: List<NamedNavArgument> = emptyList()
    override val deepLinks: List<NavDeepLink> = listOf()

    override fun argsFrom(bundle: Bundle?): Any = Unit

    @Composable
    override fun DestinationScope<*>.Content() {
        // The recipient is typed to Address, not IdAddress, unlike the other address destinations.
        z(resultRecipient<Address>())
    }

}
