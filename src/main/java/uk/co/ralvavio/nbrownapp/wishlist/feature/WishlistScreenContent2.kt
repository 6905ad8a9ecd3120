/*
 * Lays out the wishlist items as cards in a column that scrolls vertically.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.WishlistItemContent

/** The saved items, one card (WishlistItemContent) each, in a scrolling column. */
internal class WishlistScreenContent2(
    private val items: List<WishlistItem>,
    private val onWishlistItemClick: (WishlistItem) -> Unit,
    private val onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    private val onDeleteWishlistItemClick: (WishlistItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // This is a plain Column, not a lazy list, so every item is composed at once.
        // rememberScrollState keeps the scroll offset across recompositions.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Each card gets the same four callbacks. An empty list gives an empty column that
            // still fills the available size.
            items.forEach { item ->
                WishlistItemContent(
                    item,
                    onWishlistItemClick,
                    onWishlistItemOptionSelected,
                    onMoveWishlistItemToBagClick,
                    onDeleteWishlistItemClick,
                )()
            }
        }
    }
}
