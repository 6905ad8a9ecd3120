/*
 * Selects another document by rebuilding the loaded state with the new index; any other document
 * state is left untouched.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal class SetCurrentDocumentIndexFunction(private val viewModel: CreditApplicationStepThreeViewModel):
    (Int) -> Unit {
    override fun invoke(newIndex: Int) {
        val documentsUiState = viewModel.uiState.value.documentsUiState
        if (documentsUiState is LoadedDocumentsUiState) {
            // newIndex is not checked here, so LoadedDocumentsUiState's constructor throws when it
            // falls outside the list.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                documentsUiState = LoadedDocumentsUiState(
                    documents = documentsUiState.documents,
                    currentIndex = newIndex
                )
            )
        }
    }
}
