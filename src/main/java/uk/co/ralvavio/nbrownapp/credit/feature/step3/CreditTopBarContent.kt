/*
 * Draws the documents top bar, taking only the brand name from the step-three state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

@Composable
fun CreditTopBarContent(
    uiState: CreditStepThreeUiState,
    onBackClick: () -> Unit,
) {
    DocumentsTopBar(
        creditBrandName = uiState.creditBrandName,
        onBackClick = onBackClick
    )
}
