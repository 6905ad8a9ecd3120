package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Passes its list and callbacks straight to TermsAndConditionsSection. Neither invoke parameter is
 * read. An empty list is passed on as it is.
 */
private class CreditItemsListContent(
    private val items: List<ReadMoreItem>,
    private val onExpandClick: (String, Boolean) -> Unit,
    private val onReadMoreClick: (Int, ReadMoreItem) -> Unit,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    @Suppress("ComposableFunInvocation", "WeirdInvocation", "ComposableNaming")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        TermsAndConditionsSection(
            items = items,
            onExpandClick = onExpandClick,
            onReadMoreClick = onReadMoreClick,
            onDownloadPdfClick = onDownloadPdfClick,
        )
    }
}
