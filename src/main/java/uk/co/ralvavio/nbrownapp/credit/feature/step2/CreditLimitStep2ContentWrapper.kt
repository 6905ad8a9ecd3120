/*
 * Holds the step two state and callbacks so that a no-argument invoke can hand them on to
 * CreditLimitContent.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditLimitContent

class CreditLimitStep2ContentWrapper(
    private val uiState: CreditApplicationStepTwoUiState,
    private val onCreditLimitOptionSelected: (Step2Choice) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit
) {
    // Recomposes the step two screen with the original arguments
    @Composable
    operator fun invoke() {
        // The four values are passed by position, so their order must match CreditLimitContent's
        // parameters.
        CreditLimitContent(
            uiState,
            onCreditLimitOptionSelected,
            onContinueClick,
            onCancelClick
        )
    }
}
