/*
 * Fills a LazyListScope with one entry per wishlist item, so a lazy column can take it as its
 * content lambda.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import uk.co.ralvavio.nbrownapp.utils.Sku7

internal class WishlistLazyListContent(
    private val items: List<WishlistItem>,
    private val onWishlistItemClick: (WishlistItem) -> Unit,
    private val onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    private val onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    private val dirty: Int,
) : kotlin.jvm.functions.Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // There is one slot per element of items. Because the key is null, Compose keys each slot
        // by its position, so reordering items shifts state by index.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = ItemAtIndexLookup(items),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                WishlistLazyItemContent(
                    items,
                    onWishlistItemClick,
                    onWishlistItemOptionSelected,
                    onMoveWishlistItemToBagClick,
                    onDeleteWishlistItemClick,
                    items
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
