/*
 * Builds a no-argument action that asks the given navigator to open ManualAddressSheetDestination
 * each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualAddressSheetDestination

fun NavigateBackAction(
    navigator: DestinationsNavigator
): () -> Unit = _NavigateBackAction_(navigator)

private class _NavigateBackAction_(
    private val navigator: DestinationsNavigator
): Function0<Unit> {
    override fun invoke() {
        navigator.navigate(ManualAddressSheetDestination)
    }
}
