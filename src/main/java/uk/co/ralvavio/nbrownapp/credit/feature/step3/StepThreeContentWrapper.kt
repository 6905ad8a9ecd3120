/*
 * Holds the step-three state and its four callbacks, and when invoked in composition, passes them
 * unchanged to DocumentsContent.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

/**
 * Redraws the documents footer with the same state and callbacks.
 */
internal class StepThreeContentWrapper(
    private val uiState: CreditStepThreeUiState,
    private val documentsUiState: LoadedDocumentsUiState,
    private val onAcceptTermsChange: (Boolean) -> Unit,
    private val onNextDocumentClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        DocumentsContent(uiState = uiState, documentsUiState = documentsUiState, onAcceptTermsChange = onAcceptTermsChange, onNextDocumentClick = onNextDocumentClick, onContinueClick = onContinueClick, onCancelClick = onCancelClick)
    }
}
