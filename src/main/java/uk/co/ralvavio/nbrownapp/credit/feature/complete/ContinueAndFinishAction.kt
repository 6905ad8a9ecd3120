/*
 * A click handler that records which call to action the user chose and then closes the hosting
 * activity.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import android.app.Activity
import androidx.compose.runtime.State
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

class ContinueAndFinishAction(
    private val analyticService: AnalyticsTracker,
    private val activity: Activity,
    private val uiState: State<CreditApplicationCompleteUiState>,
) : () -> Unit {

    override operator fun invoke() {
        analyticService.trackEvent(
            CreditApplicationCtaEvent(
                if (uiState.value.isCheckoutJourney) {
                    CreditApplicationLabel.CONTINUE_TO_CHECKOUT
                } else {
                    CreditApplicationLabel.START_SHOPPING
                },
            ),
        )
        // The activity closes only after the tracking call returns.
        activity.finish()
    }
}
