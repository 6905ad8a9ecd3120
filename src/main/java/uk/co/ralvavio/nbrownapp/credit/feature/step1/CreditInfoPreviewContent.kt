package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.credit.feature.components.DocumentContent

/**
 * Preview of one document with placeholder text and a string-resource title.
 */
internal object CreditInfoPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentContent(
            documentItem = DocumentItem(
                title = R.string.credit_checks_and_your_information,
                preview = LoremIpsum(50).toString(),
                fullText = LoremIpsum(500).values.first(),
                null,
            )
        )
    }
}
