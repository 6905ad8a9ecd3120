package uk.co.ralvavio.nbrownapp.credit.feature.complete

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CompleteScreen

// Recomposes the completion screen with the captured arguments
class CreditCompleteScreenLambda(
    private val uiState: CreditApplicationCompleteUiState,
    private val onContinueClick: () -> Unit,
    private val onGoToMyAccountClick: () -> Unit,
) {
    /**
     * Each call passes the three values captured at construction.
     */
    @Composable
    operator fun invoke() {
        CompleteScreen(uiState, onContinueClick, onGoToMyAccountClick)
    }
}
