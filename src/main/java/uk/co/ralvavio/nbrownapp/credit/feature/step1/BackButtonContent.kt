/*
 * Renders a text action button labelled with the step-one UI state's credit account title, which
 * calls onBackClick when tapped.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val uiState: CreditApplicationStepOneUiState,
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextActionButton(uiState.creditAccountTitle, onBackClick)
    }
}
