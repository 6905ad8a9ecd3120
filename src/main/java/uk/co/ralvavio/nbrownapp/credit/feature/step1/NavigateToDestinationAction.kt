/*
 * Navigates to the credit-declined destination each time it is invoked, with no arguments and no
 * navigation options.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditDeclinedDestination

class NavigateToDestinationAction(
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(CreditDeclinedDestination)
    }
}
