/*
 * Tracks a CANCEL_CLOSE analytics event in answer to a Boolean navigation result.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.NavResult
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

internal class CancelCloseResultHandler(
    private val analyticsService: AnalyticsTracker,
) : (NavResult<Boolean>) -> Unit {
    override fun invoke(result: NavResult<Boolean>) {
        // For example, Canceled or Value(false) sends the event, while Value(true) fails both
        // tests, so nothing is tracked.
        if (result is NavResult.Canceled || (result is NavResult.Value && !result.value)) {
            analyticsService.trackEvent(
                CreditApplicationCtaEvent(
                    CreditApplicationLabel.CANCEL_CLOSE,
                ),
            )
        }
    }
}
