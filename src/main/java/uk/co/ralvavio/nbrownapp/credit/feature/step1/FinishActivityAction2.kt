/*
 * Finishes the credit application activity on invoke, but ignores the call while
 * performingCreditCheck is true, so the screen cannot close mid-check.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.State
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

class FinishActivityAction2(
    private val activity: CreditApplicationActivity,
    private val uiState: State<CreditApplicationStepOneUiState>,
) : () -> Unit {
    override fun invoke() {
        if (!uiState.value.performingCreditCheck) {
            activity.finish()
        }
    }
}
