package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CurrentDocumentCard
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * Previews one short HTML document as the first one, so no previous button is shown.
 */
@Composable
private fun HtmlPreviewComposable() {
    CurrentDocumentCard(
        document = CreditDocument(
            CreditStrings.pcci,
            "<p>This is some HTML</p>",
            EmptyPdfLoadSuspend
        ),
        isFirstDocument = true,
        onPreviousClick = NoOpCallbackThree,
        onDownloadDocumentClick = NoOpDocumentAction2
    )
}
