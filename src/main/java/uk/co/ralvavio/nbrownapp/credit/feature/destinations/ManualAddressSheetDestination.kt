package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.x
import results.resultRecipient
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object ManualAddressSheetDestination : CreditNavDestination,
    com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.k_2 {

    override val route = "manual_address"
    override val name = "manual_address"
    /**
     * This is the only address destination here with the Default style, so it opens as a regular
     * destination rather than a bottom sheet.
     */
    override val style = DestinationStyle.Default
    override val arguments: List<NamedNavArgument> = emptyList()
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * There are no arguments, so the bundle is ignored and Unit is returned.
     */
    override fun argsFrom(bundle: Bundle?): Any = Unit

    @Composable
    override fun DestinationScope<*>.Content() {
        // The recipient is typed to IdAddress, matching both change-address destinations.
        x(resultRecipient = resultRecipient<IdAddress>())
    }

}
