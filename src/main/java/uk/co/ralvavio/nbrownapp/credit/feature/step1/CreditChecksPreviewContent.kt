/*
 * Renders a terms and conditions section for a Compose preview. It shows one sample ReadMoreItem
 * whose snippet and content are LoremIpsum text of 64 and 500 words. The download click goes to
 * CreditCheckItemNoOp, so it has no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import kotlinx.coroutines.flow.internal.TermsAndConditionsSection

internal object CreditChecksPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TermsAndConditionsSection(
            items = listOf(
                ReadMoreItem(
                    title = "Credit Checks & Your Information",
                    snippet = LoremIpsum(64).values.first(),
                    content = LoremIpsum(500).values.first(),
                    null,
                )
            ),
            onExpandClick = StringBooleanIgnoringCallback,
            onReadMoreClick = IndexRectIgnoringCallback,
            onDownloadPdfClick = CreditCheckItemNoOp
        )
    }
}
