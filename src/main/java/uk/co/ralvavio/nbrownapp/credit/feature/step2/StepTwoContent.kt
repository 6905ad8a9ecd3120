/*
 * A composable wrapper that shows the step-two message using only the credit account title from
 * the UI state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.Step2Message

internal class StepTwoContent(
    private val uiState: CreditApplicationStepTwoUiState
) {
    @Composable
    operator fun invoke() {
        Step2Message(
            uiState.creditAccountTitle
        )
    }
}
