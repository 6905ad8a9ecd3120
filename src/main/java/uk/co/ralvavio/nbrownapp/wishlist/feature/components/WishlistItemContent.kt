package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composer
import compose.ComposeFlags
import ui.ViewUtils
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistItem

class WishlistItemContent(
    private val item: WishlistItem,
    private val onClick: (WishlistItem) -> Unit,
    private val onOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveToBagClick: (WishlistItem) -> Unit,
    private val onDeleteClick: (WishlistItem) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Recomposes the wishlist item with the captured arguments
    override fun invoke(composer: Composer, flags: Int) {
        // onMoveToBagClick and onDeleteClick have the same type, so swapping them would still
        // compile; bit 0 of changed is always set and invoke's flags go unused.
        ViewUtils.WishlistItemRow(item, onClick, onOptionSelected, onMoveToBagClick, onDeleteClick, composer, ComposeFlags.updateChangedFlags(changed or 1))
    }
}
