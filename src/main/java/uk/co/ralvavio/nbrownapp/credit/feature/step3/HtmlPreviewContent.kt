/*
 * Renders a document card for preview with a fixed sample HTML body, an empty document loader and
 * callbacks that do nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CurrentDocumentCard
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
internal fun HtmlPreviewContent() {
    CurrentDocumentCard(
        CreditDocument(CreditStrings.pcci, "<p>This is some HTML</p>", ::EmptyDocumentLoader),
        false,
        NoOpActionA(),
        DocumentArgCheckLambda(),
    )
}
