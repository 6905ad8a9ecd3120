/*
 * Handles a cancel tap as a plain callable: it records a cancel CTA analytics event and then opens
 * the exit confirmation sheet, so each tap both logs and navigates.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination

internal class CancelClickAction2(
    private val analyticsService: AnalyticsTracker,
    private val navigator: Navigator
) : () -> Unit {

    /**
     * Tracks before navigating, so the event is logged before the sheet is requested.
     */
    override fun invoke() {
        analyticsService.trackEvent(CreditApplicationCtaEvent(CreditApplicationLabel.CANCEL))
        navigator.navigate(ExitConfirmationSheetDestination)
    }
}
