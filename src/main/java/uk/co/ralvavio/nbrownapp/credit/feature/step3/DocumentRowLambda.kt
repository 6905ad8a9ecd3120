package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

/**
 * Captures one document and its callbacks so DocumentDetailContent can be passed as a no-argument
 * composable.
 */
private class DocumentRowLambda(
    private val document: CreditDocument,
    private val isFirstDocument: Boolean,
    private val onPreviousDocumentClick: () -> Unit,
    private val onDownloadDocumentClick: (CreditDocument) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DocumentDetailContent(
            document = document,
            isFirstDocument = isFirstDocument,
            onPreviousDocumentClick = onPreviousDocumentClick,
            onDownloadDocumentClick = onDownloadDocumentClick,
        )
    }
}
