/*
 * Builds one wishlist row from an index by looking the item up in items and drawing
 * WishlistItemCard with the four stored callbacks. Whether a divider follows is decided against
 * allItems, not items, so the two lists' sizes both matter. items must hold at least index plus
 * one entries, or the lookup throws.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Content of one row of the wishlist's lazy list: the item card, followed by
 * a divider unless it is the last item.
 */
class WishlistLazyItemContent(
    private val items: List<WishlistItem>,
    private val onWishlistItemClick: (WishlistItem) -> Unit,
    private val onWishlistItemOptionSelected: (
        currentSkuDetails: Sku7,
        replacement: Sku7
    ) -> Unit,
    private val onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    private val onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    private val allItems: List<WishlistItem>
) {
    /**
     * The scope is accepted to fit the lazy item call shape but is never read, hence the
     * suppression.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(scope: LazyItemScope, index: Int) {
        WishlistItemCard(
            item = items[index],
            onWishlistItemClick = onWishlistItemClick,
            onWishlistItemOptionSelected = onWishlistItemOptionSelected,
            onMoveWishlistItemToBagClick = onMoveWishlistItemToBagClick,
            onDeleteWishlistItemClick = onDeleteWishlistItemClick
        )

        // With three entries in allItems, lastIndex is 2, so indices 0 and 1 get a divider and
        // index 2 does not.
        if (index < allItems.lastIndex) {
            Divider(color = Color(AppColors.color4.toULong()))
        }
    }
}
