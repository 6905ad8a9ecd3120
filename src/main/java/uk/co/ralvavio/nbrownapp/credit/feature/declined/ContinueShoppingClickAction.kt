/*
 * Does the same as the other continue shopping action. When invoked, it logs a call-to-action
 * event with the continue shopping label and then finishes the given activity, in that order.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

import android.app.Activity
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

internal class ContinueShoppingClickAction(private val analyticService: AnalyticsTracker, private val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        analyticService.trackEvent(
            CreditApplicationCtaEvent(
                CreditApplicationLabel.CONTINUE_SHOPPING,
            ),
        )
        activity.finish()
    }
}
