/*
 * Registers the credit-declined screen as a fixed navigation destination with no arguments or deep
 * links. Because of that, route and baseRoute are the same string and navigating there needs no
 * parameters. Its content only shows CreditApplicationDeclinedScreen.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlinx.coroutines.flow.internal.CreditApplicationDeclinedScreen

object CreditDeclinedDestination : CreditNavDestination<Unit>, DirectionDestinationSpec {

    override val route = "credit_application_declined_screen"
    override val baseRoute = "credit_application_declined_screen"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * No arguments are declared, so the bundle is ignored and Unit is returned even when the
     * bundle is null.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CreditApplicationDeclinedScreen()
    }
}
