package uk.co.ralvavio.nbrownapp.credit.feature.step2

import android.app.Activity
import navigation.Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination
import util.navigateTo

internal class CancelClickHandler(
    private val activity: Activity,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        (activity as? CreditApplicationActivity)?.trackInteraction(
            creditApplicationLabel = CreditApplicationLabel.CANCEL
        )
        navigator.navigateTo(
            destination = ExitConfirmationSheetDestination
        )
    }
}
