/*
 * Continue shopping click action. It first records a credit application call-to-action event
 * labelled continue shopping, then finishes the activity it was given.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import android.app.Activity
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

internal class ContinueShoppingAction(
    private val analyticService: AnalyticsTracker,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        analyticService.trackEvent(
            CreditApplicationCtaEvent(
                CreditApplicationLabel.CONTINUE_SHOPPING
            )
        )
        // Closing the activity is the only navigation this action does.
        activity.finish()
    }
}
