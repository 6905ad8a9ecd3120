/*
 * Preview content that renders a terms-and-conditions section holding one read-more item, built
 * from 64-word and 500-word placeholder text and an empty stream loader, with item selection and
 * click handlers that do nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import kotlinx.coroutines.flow.internal.TermsAndConditionsSection

internal object CreditStepPreview : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = TermsAndConditionsSection(
        listOf(
            ReadMoreItem(
                "An Explanation of a Credit Account",
                LoremIpsum(64).values.first(),
                LoremIpsum(500).values.first(),
                EmptyStreamLoader(),
            ),
        ),
        IgnoreStringBooleanChange(),
        IgnoreItemSelection,
        IgnoreItemClick,
    )
}
