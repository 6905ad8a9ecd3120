package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

/**
 * Binds one item and its click handler for later composition as ZenriMexItemCard.
 */
class ZenriMexItemCardLambda(
    private val item: ZenriMexItem,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ZenriMexItemCard(
            item = item,
            onClick = onClick
        )
    }
}
