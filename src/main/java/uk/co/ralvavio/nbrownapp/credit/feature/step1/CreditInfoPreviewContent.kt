/*
 * Renders DocumentContent for a Compose preview. It uses the credit checks string resource as the
 * document index and LoremIpsum text of 50 and 500 words as snippet and html.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import uk.co.ralvavio.nbrownapp.credit.feature.R
import kotlinx.coroutines.flow.internal.DocumentContent

internal object CreditInfoPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentContent(
            document = DocumentItem(
                index = R.string.credit_checks_and_your_information,
                snippet = LoremIpsum(50).values.first(),
                html = LoremIpsum(500).values.first(),
                null,
            )
        )
    }
}
