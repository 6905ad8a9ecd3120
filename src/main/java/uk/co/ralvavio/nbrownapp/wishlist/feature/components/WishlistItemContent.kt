package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistItem
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistItemCard

class WishlistItemContent(
    private val item: WishlistItem,
    private val onClick: (WishlistItem) -> Unit,
    private val onOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveToBagClick: (WishlistItem) -> Unit,
    private val onDeleteClick: (WishlistItem) -> Unit,
) {
    // Recomposes the wishlist item with the captured arguments
    @Composable
    operator fun invoke() {
        // onMoveToBagClick and onDeleteClick have the same type, so swapping them would still
        // compile.
        WishlistItemCard(item, onClick, onOptionSelected, onMoveToBagClick, onDeleteClick)
    }
}
