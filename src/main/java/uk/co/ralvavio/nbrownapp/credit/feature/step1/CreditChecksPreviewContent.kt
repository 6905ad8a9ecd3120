package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import uk.co.ralvavio.nbrownapp.credit.feature.components.TermsAndConditionsSection

/**
 * Preview of one terms section filled with placeholder text and callbacks that do nothing.
 */
internal object CreditChecksPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TermsAndConditionsSection(
            sections = listOf(
                ReadMoreItem(
                    title = "Credit Checks & Your Information",
                    preview = LoremIpsum(64).values.first(),
                    fullTerms = LoremIpsum(500).values.first(),
                    null,
                )
            ),
            onExpandedStateChange = StringBooleanIgnoringCallback,
            scrollTo = IndexRectIgnoringCallback,
            onReadMoreClick = CreditCheckItemNoOp
        )
    }
}
