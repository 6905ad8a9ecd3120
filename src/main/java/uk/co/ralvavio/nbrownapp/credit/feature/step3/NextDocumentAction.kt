/*
 * Click handler that asks for the document after the current one.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class NextDocumentAction(
    private val setCurrentDocumentIndex: (Int) -> Unit,
    private val uiState: CreditStepThreeUiState
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless documents are loaded, and the index comes from the state captured
        // at construction.
        val currentIndex = (uiState.documentsUiState as LoadedDocumentsUiState).currentIndex
        setCurrentDocumentIndex(currentIndex + 1)
    }
}
