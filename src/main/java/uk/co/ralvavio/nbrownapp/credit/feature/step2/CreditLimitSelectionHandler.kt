/*
 * Reacts to a credit limit choice: it stores the choice in the view model's shared state flow,
 * clears the error flag, and logs an analytics event for the two named options.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent2
import uk.co.ralvavio.nbrownapp.core.analytics.UcliChoice

class CreditLimitSelectionHandler(private val receiver: CreditApplicationStepTwoViewModel) : (CreditLimitSelection) -> Unit {
    override fun invoke(choice: CreditLimitSelection) {
        // Any choice, NONE included, resets hasError to false in the same copy.
        receiver.uiState.value = receiver.uiState.value.copy(
            creditLimitSelection = choice,
            hasError = false,
        )
        // NONE and any other value only update state; no event is sent for them.
        when (choice) {
            CreditLimitSelection.KEEP_IT_SIMPLE -> receiver.analyticsService.trackEvent(
                CreditApplicationCtaEvent2(interactionValue = UcliChoice.KEEP_IT_SIMPLE)
            )
            CreditLimitSelection.ASK_ME_EVERYTIME -> receiver.analyticsService.trackEvent(
                CreditApplicationCtaEvent2(interactionValue = UcliChoice.ASK_ME_EVERY_TIME)
            )
            else -> {}
        }
    }
}
