package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composer

internal class BackButtonContent(
    private val uiState: CreditApplicationStepOneUiState,
    private val onBackClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Passes the credit account title and onBackClick to TextActionButton.
        TextActionButton(uiState.creditAccountTitle, onBackClick)
    }
}
