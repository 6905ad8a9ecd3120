/*
 * Checks the step-two credit limit choice when the user continues and stores the result as the
 * error flag in the view model's UI state; when a choice exists, it tracks a CONTINUE event and
 * passes the customer details to the step-two navigator.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationCtaEvent2
import uk.co.ralvavio.nbrownapp.core.analytics.UcliChoice

internal class ContinueClickHandler(
    private val viewModel: CreditApplicationStepTwoViewModel,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        val navigateToStep = CreditStepTwoNavigator(
            receiver = navigator
        )
        with(viewModel.uiState) {
            // An option has to be picked before the user can move on.
            val hasError = value.creditLimitSelection == Step2Choice.NONE
            // The flag is written on every click, so a later valid click clears an earlier error.
            value = value.copy(hasError = hasError)
            if (!hasError) {
                val ucliChoice = UcliChoice.CONTINUE
                viewModel.analyticsService.trackEvent(
                    CreditApplicationCtaEvent2(
                        interactionValue = ucliChoice
                    )
                )
                viewModel.customerDetails.apply {
                    // The final Boolean is true only for KEEP_IT_SIMPLE; ASK_ME_EVERYTIME passes
                    // false.
                    navigateToStep(
                        customerName,
                        customerAddress,
                        creditCheckResponse,
                        value.creditLimitSelection == Step2Choice.KEEP_IT_SIMPLE
                    )
                }
            }
        }
    }
}
