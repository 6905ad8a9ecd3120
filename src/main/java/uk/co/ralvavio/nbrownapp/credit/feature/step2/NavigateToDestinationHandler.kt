/*
 * A no-argument callback that opens the exit confirmation sheet; unlike the cancel handler, it
 * records no analytics.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination

internal class NavigateToDestinationHandler(
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(ExitConfirmationSheetDestination)
    }
}
