package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * Previews one short HTML document with the terms already accepted, so the checked state is shown.
 */
@Composable
private fun HtmlPreviewComposable() {
    DocumentDetailContent(
        document = CreditDocument(
            CreditStrings.pcci,
            "<p>This is some HTML</p>",
            EmptyPdfLoadSuspend()
        ),
        userHasAcceptedTerms = true,
        onCheckedChanged = NoOpCallbackThree(),
        onDocumentLoaded = NoOpDocumentAction2()
    )
}
