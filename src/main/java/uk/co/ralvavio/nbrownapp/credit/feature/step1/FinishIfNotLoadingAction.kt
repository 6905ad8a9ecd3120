/*
 * Finishes the credit application activity when invoked, but ignores the request while the
 * step-one state reports a credit check in progress.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.State
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

internal class FinishIfNotLoadingAction(
    private val activity: CreditApplicationActivity,
    private val uiState: State<CreditApplicationStepOneUiState>,
) : () -> Unit {
    override fun invoke() {
        @Suppress("WrongContext")
        if (!uiState.value.performingCreditCheck) {
            activity.finish()
        }
    }
}
