package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.internal.b_2
import wb.updateChangedFlags

class CreditLimitStep2ContentWrapper(
    private val uiState: CreditApplicationStepTwoUiState,
    private val onCreditLimitOptionSelected: (Step2Choice) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Recomposes the step two screen with the original arguments
    override fun invoke(composer: Composer, forced: Int) {
        // The flags captured at construction are forwarded, not the incoming Int, and bit 0 is set
        // on every call.
        b_2.n(
            uiState,
            onCreditLimitOptionSelected,
            onContinueClick,
            onCancelClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
