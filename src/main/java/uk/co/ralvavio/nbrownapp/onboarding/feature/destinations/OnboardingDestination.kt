/*
 * Declares the onboarding route, which takes no arguments and so also implements
 * DirectionDestinationSpec. That lets callers use the object itself as the navigation target. Its
 * route is just the base route, and argsFrom returns Unit. Content gives the onboarding view-model
 * screen this destination's navigator.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingViewModelScreen

object OnboardingDestination : OnboardingTypedDestination<Unit>, DirectionDestinationSpec {

    override val baseRoute = "onboarding_screen"

    override val route = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Returns Unit for any bundle, null included, because the route declares no arguments to read.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // There are no parsed args to hand over, only the navigator.
        OnboardingViewModelScreen(destinationsNavigator)
    }
}
