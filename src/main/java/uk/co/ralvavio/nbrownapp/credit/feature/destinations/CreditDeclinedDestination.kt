package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlinx.coroutines.flow.internal.b_2

object CreditDeclinedDestination : CreditNavDestination<Unit>, com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.k_2 {

    /**
     * The route has no placeholders, so it is both the pattern and the exact string to navigate
     * with.
     */
    override val route = "credit_application_declined_screen"
    override val routeName = "credit_application_declined_screen"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * No arguments are declared, so the bundle is ignored and parsing cannot fail.
     */
    override fun parseArguments(bundle: Bundle) = Unit

    @Composable
    override fun Content(scope: DestinationScope<Unit>) {
        b_2.k()
    }
}
