package uk.co.ralvavio.nbrownapp.onboarding.feature

import navargs.StringNavType
import navigation.Navigator
import routing.navigate
import routing.toUri
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.NotificationPermissionDestination

internal class NavigateToFirstImage(private val navigator: Navigator, private val items: List<OnboardingItem>) : () -> Unit {
    override operator fun invoke() {
        // first() throws NoSuchElementException on an empty list, so at least one onboarding item
        // is required here.
        val imagePath = items.first().imagePath
        navigate(
            navigator,
            toUri(
                NotificationPermissionDestination.baseRoute + "/" + StringNavType.getValue("imagePath", imagePath)
            )
        )
    }
}
