package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditDocumentCard

/**
 * Declared on ColumnScope so it can hand its own scope to CreditDocumentCard, which takes the column
 * scope as an argument.
 */
@Composable
fun ColumnScope.CreditStepThreeDocumentContent(
    uiState: DocumentUiState,
    onPreviousDocumentClick: (Int) -> Unit,
    onDownloadDocumentClick: (CreditDocument) -> Unit,
    onRetryDocumentLoadingClick: () -> Unit,
) {
    CreditDocumentCard(
        scope = this,
        uiState = uiState,
        onPreviousDocumentClick = onPreviousDocumentClick,
        onDownloadDocumentClick = onDownloadDocumentClick,
        onRetryDocumentLoadingClick = onRetryDocumentLoadingClick
    )
}
