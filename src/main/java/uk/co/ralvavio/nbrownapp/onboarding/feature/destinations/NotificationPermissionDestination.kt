/*
 * Registers a navigation destination whose route carries one mandatory string, imagePath, and
 * shows the onboarding permission screen for it. invoke serializes the path into the route, and
 * the two argsFrom overloads read it back from a Bundle or a SavedStateHandle. Content then passes
 * navArgs.imagePath to OnboardingPermissionScreen.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingPermissionScreen

object NotificationPermissionDestination : OnboardingTypedDestination<NavArgs> {

    override val baseRoute = "notification_permission_request_screen"

    /**
     * The {imagePath} placeholder must use the same key as the navArgument below and the key used
     * by invoke and both argsFrom overloads, or the value is never found.
     */
    override val route = "$baseRoute/{imagePath}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("imagePath") {
                type = StringNavType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing key or a null bundle gives null here, which becomes a RuntimeException rather
        // than a NavArgs holding a default path.
        val imagePath = StringNavType.safeGet(bundle, "imagePath")
            ?: throw RuntimeException("'imagePath' argument is mandatory, but was not present!")
        return NavArgs(imagePath)
    }

    /**
     * This overload restores the same argument from saved state and fails the same way when it is
     * absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        StringNavType.get(savedStateHandle, "imagePath")
            ?: throw RuntimeException("'imagePath' argument is mandatory, but was not present!")
    )

    /**
     * The path is serialized before it goes into the route, so the value can sit inside a single
     * route segment after baseRoute.
     */
    override fun invoke(navArgs: NavArgs): Direction =
        Direction("$baseRoute/${StringNavType.serializeValue("imagePath", navArgs.imagePath)}")

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        OnboardingPermissionScreen(navArgs.imagePath)
    }
}
