package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable

/**
 * Calls itemContent once with the given index and item, adding nothing.
 */
@Composable
fun IndexedItemContent(
    itemContent: @Composable (Int, ContentItem) -> Unit,
    index: Int,
    item: ContentItem
) {
    itemContent(index, item)
}
