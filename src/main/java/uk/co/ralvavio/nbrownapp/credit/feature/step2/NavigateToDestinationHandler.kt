package uk.co.ralvavio.nbrownapp.credit.feature.step2

import navigation.Navigator
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination
import util.navigateTo

internal class NavigateToDestinationHandler(
    private val navigator: Navigator
) : () -> Unit {
    /**
     * Opens the same exit sheet as cancel, but records no analytics.
     */
    override fun invoke() {
        navigator.navigateTo(
            destination = ExitConfirmationSheetDestination
        )
    }
}
