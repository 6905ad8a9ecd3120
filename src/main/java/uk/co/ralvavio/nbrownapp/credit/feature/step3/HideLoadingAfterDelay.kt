/*
 * Suspends for three seconds, then sets documentsUiState to FlagDisabledState(true) and keeps
 * every other uiState field.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import kotlinx.coroutines.delay

internal suspend fun CreditApplicationStepThreeViewModel.updateDocumentsStateAfterDelay() {
    delay(3000L)
    uiState.value = uiState.value.copy(
        documentsUiState = FlagDisabledState(true)
    )
}
