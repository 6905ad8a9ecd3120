/*
 * Adds one ZenriMexItemCard per item to a lazy list, turning each card's click into a call to
 * onItemClick with that item's index.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.foundation.lazy.LazyListScope
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

class ZenriMexRowContent(
    private val items: List<ZenriMexItem>,
    private val onItemClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Used as a LazyListScope content block; an empty list adds no items.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = items.size,
            contentType = { index ->
                items[index]
                // items share no content type
                null
            }
        ) { index ->
            ZenriMexItemCard(
                item = items[index],
                onClick = { onItemClick(index) }
            )
        }
    }
}
