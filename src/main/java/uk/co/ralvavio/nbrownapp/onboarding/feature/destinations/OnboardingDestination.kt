package uk.co.ralvavio.nbrownapp.onboarding.feature.destinations

import android.os.Bundle
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.a_2
import com.ramcosta.composedestinations.spec.k_2

/**
 * This destination takes no arguments, so route is the bare baseRoute and argsFrom ignores the
 * bundle and returns Unit.
 */
object OnboardingDestination : OnboardingDestination2<Unit>, a_2, k_2 {

    override val baseRoute = "onboarding_screen"

    override val route = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // This passes the back stack entry itself, since there are no parsed args to hand over.
        d3_2.R(navBackStackEntry)
    }
}
