/*
 * Click handler that records a change-previous-address analytics event, then clears the previous
 * address in the view model's UI state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationLabel

class ChangePreviousAddressAction(
    private val analyticsService: AnalyticsTracker,
    private val viewModel: CreditApplicationStepOneViewModel,
) : () -> Unit {
    override fun invoke() {
        analyticsService.trackEvent(
            CreditApplicationCtaEvent(CreditApplicationLabel.CHANGE_PREVIOUS_ADDRESS)
        )
        // The nested copy changes only previousAddress, so the home address, start date and every
        // other UI state field keep their values.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            addressesUiState = viewModel.uiState.value.addressesUiState.copy(previousAddress = null)
        )
    }
}
