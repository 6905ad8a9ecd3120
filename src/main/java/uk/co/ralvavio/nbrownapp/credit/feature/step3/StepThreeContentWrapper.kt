package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that calls the content again with the same state and callbacks. OR-ing 1 into
 * changed forces recomposition.
 */
internal class StepThreeContentWrapper(
    private val uiState: CreditStepThreeUiState,
    private val documentsUiState: LoadedDocumentsState,
    private val onAcceptTermsChange: (Boolean) -> Unit,
    private val onNextDocumentClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        CreditApplicationStepThreeContent(uiState = uiState, documentsUiState = documentsUiState, onAcceptTermsChange = onAcceptTermsChange, onNextDocumentClick = onNextDocumentClick, onContinueClick = onContinueClick, onCancelClick = onCancelClick, p = p1, changed = updateChangedFlags(changed or 1))
    }
}
