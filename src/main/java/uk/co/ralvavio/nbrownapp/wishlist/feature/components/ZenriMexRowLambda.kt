package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

/**
 * Holds items and onItemClick so ZenriMexRow can be invoked later as a composable.
 */
class ZenriMexRowLambda(
    private val items: List<ZenriMexItem>,
    private val onItemClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        ZenriMexRow(
            items = items,
            onItemClick = onItemClick
        )
    }
}
