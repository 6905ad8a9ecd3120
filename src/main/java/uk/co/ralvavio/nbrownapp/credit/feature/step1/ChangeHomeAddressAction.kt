/*
 * Click handler that records a change-home-address analytics event, then opens the change-address
 * sheet with the selected address id as its navigation argument, in that order.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.State
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressSheetDestination

class ChangeHomeAddressAction(
    private val analyticsService: AnalyticsTracker,
    private val navigator: Navigator,
    private val uiState: State<CreditApplicationStepOneUiState>,
) : () -> Unit {
    override fun invoke() {
        analyticsService.trackEvent(
            CreditApplicationCtaEvent(CreditApplicationLabel.CHANGE_HOME_ADDRESS)
        )
        // The state is read on each click rather than captured once, so the id is always current;
        // when no address is selected, an empty string is passed as the id.
        val id = uiState.value.addressesUiState.selectedAddressId ?: ""
        navigator.navigate(ChangeAddressSheetDestination(ChangeAddressNavArgs(id)))
    }
}
