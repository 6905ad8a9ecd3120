package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import fh.d_2
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualAddressSheetDestination
import wb.H1

fun NavigateBackAction(
    navigator: d_2
): () -> Unit = _NavigateBackAction_(navigator)

/**
 * Every invoke passes ManualAddressSheetDestination to the held navigator.
 */
private class _NavigateBackAction_(
    private val navigator: d_2
): Function0<Unit> {
    override fun invoke() {
        navigator.H1(ManualAddressSheetDestination)
    }
}
