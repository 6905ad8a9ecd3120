/*
 * Handles a tap on the not-your-date-of-birth option as a plain callable: it records the matching
 * CTA analytics event and then navigates to the date of birth destination, so each tap both logs
 * and navigates.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.DateOfBirthDestination

internal class NotYourDobClickAction(
    private val analyticsService: AnalyticsTracker,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        analyticsService.trackEvent(CreditApplicationCtaEvent(CreditApplicationLabel.NOT_YOUR_DOB))
        navigator.navigate(DateOfBirthDestination)
    }
}
