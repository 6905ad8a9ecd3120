/*
 * Cancel handler for the credit application. Each invoke records a CANCEL interaction on the
 * activity, then opens the exit confirmation sheet.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import java.io.Serializable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination

internal class CancelAction(
    private val activity: CreditApplicationActivity?,
    private val navigator: Navigator,
) : () -> Unit, Serializable {
    override fun invoke() {
        activity?.trackInteraction(CreditApplicationLabel.CANCEL)
        // This navigation runs even when activity is null, so only the tracking is skipped.
        navigator.navigate(ExitConfirmationSheetDestination)
    }
}
