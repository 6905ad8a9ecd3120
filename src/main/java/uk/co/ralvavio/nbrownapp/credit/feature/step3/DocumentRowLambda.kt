/*
 * Invoking an instance renders CurrentDocumentCard with the stored document, first-document flag
 * and both callbacks, all passed through unchanged.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CurrentDocumentCard

/**
 * Captures a document and callbacks so the CurrentDocumentCard call passes as a no-argument
 * composable.
 */
private class DocumentRowLambda(
    private val document: CreditDocument,
    private val isFirstDocument: Boolean,
    private val onPreviousDocumentClick: () -> Unit,
    private val onDownloadDocumentClick: (CreditDocument) -> Unit,
) {

    /**
     * As an operator invoke, an instance is called like a function, but only from composable code.
     */
    @Composable
    operator fun invoke() {
        CurrentDocumentCard(
            document = document,
            isFirstDocument = isFirstDocument,
            onPreviousClick = onPreviousDocumentClick,
            onDownloadDocumentClick = onDownloadDocumentClick,
        )
    }
}
