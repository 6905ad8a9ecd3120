/*
 * Handles the cancel action by logging a CANCEL interaction on the hosting credit application
 * activity and then opening the exit confirmation sheet.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import android.app.Activity
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination

internal class CancelClickHandler(
    private val activity: Activity,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        (activity as? CreditApplicationActivity)?.trackInteraction(
            interactionValue = CreditApplicationLabel.CANCEL
        )
        // The sheet opens even when the activity cast fails and nothing was tracked.
        navigator.navigate(ExitConfirmationSheetDestination)
    }
}
