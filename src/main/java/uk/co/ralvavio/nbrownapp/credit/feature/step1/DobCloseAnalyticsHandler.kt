/*
 * Logs a DOB_CLOSE call-to-action event when a date-of-birth navigation result counts as a close,
 * meaning Canceled or a Value holding false.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.NavResult
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

class DobCloseAnalyticsHandler(
    private val analyticsService: AnalyticsTracker
) : (NavResult<kotlin.Any?>) -> Unit {
    /**
     * A Value holding true logs nothing, and a null or non-Boolean value makes the Boolean cast
     * throw instead of logging.
     */
    override fun invoke(result: NavResult<kotlin.Any?>) {
        // Track analytics for close events
        if (result is NavResult.Canceled || (result is NavResult.Value && !(result.value as Boolean))) {
            analyticsService.trackEvent(CreditApplicationCtaEvent(CreditApplicationLabel.DOB_CLOSE))
        }
    }
}
