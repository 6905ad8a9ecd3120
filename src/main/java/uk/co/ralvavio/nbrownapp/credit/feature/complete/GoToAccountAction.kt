/*
 * A click handler that only records the go-to-account call-to-action event. It neither navigates
 * nor finishes the activity, so it has no effect beyond analytics.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

internal class GoToAccountAction(
    private val analyticService: AnalyticsTracker,
) : () -> Unit {
    override operator fun invoke() {
        analyticService.trackEvent(
            CreditApplicationCtaEvent(CreditApplicationLabel.GO_TO_ACCOUNT),
        )
    }
}
