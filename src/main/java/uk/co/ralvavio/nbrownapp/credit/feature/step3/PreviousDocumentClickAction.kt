/*
 * When invoked, passes uiState's current index to the callback; uiState must be a
 * LoadedDocumentsUiState or the cast throws.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal class PreviousDocumentClickAction(
  private val onPreviousDocumentClick: (Int) -> Unit,
  private val uiState: DocumentUiState,
) : () -> Unit {
  override fun invoke() {
    onPreviousDocumentClick((uiState as LoadedDocumentsUiState).currentIndex)
  }
}
