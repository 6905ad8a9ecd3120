/*
 * Navigates to the manual previous-address sheet destination each time it is invoked, through the
 * navigator given at construction.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualPreviousAddressSheetDestination

internal class NavigateOnClick(
    private val navigator: Navigator,
) : () -> Unit {
    override operator fun invoke() {
        navigator.navigate(ManualPreviousAddressSheetDestination)
    }
}
