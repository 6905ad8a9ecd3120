/*
 * Navigates to the notification permission screen, passing along the image of the first onboarding
 * item. The route is built as the destination's base route, then a slash, then the serialized
 * image path.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.NotificationPermissionDestination

internal class NavigateToFirstImage(private val navigator: Navigator, private val items: List<OnboardingItem>) : () -> Unit {
    override operator fun invoke() {
        // first() throws NoSuchElementException if items is empty, so the list must hold at least
        // one item.
        val imagePath = items.first().imagePath
        navigator.navigate(
            NotificationPermissionDestination.baseRoute + "/" + StringNavType.serializeValue("imagePath", imagePath)
        )
    }
}
