package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.TermsAndConditionsSection

/**
 * Passes its list and callbacks straight to TermsAndConditionsSection. An empty list is passed on
 * as it is.
 */
internal class CreditItemsListContent(
    private val items: List<ReadMoreItem>,
    private val onExpandClick: (String, Boolean) -> Unit,
    private val onReadMoreClick: (Int, ReadMoreItem) -> Unit,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        TermsAndConditionsSection(
            items = items,
            onExpandClick = onExpandClick,
            onReadMoreClick = onReadMoreClick,
            onDownloadPdfClick = onDownloadPdfClick,
        )
    }
}
