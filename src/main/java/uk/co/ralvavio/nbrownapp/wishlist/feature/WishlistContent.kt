/*
 * The composable entry point for the wishlist screen. It takes the UI state, a flow of one-off
 * events and every user callback, and hands them unchanged to WishlistScreen in the same order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.utils.Sku7

@Composable
fun WishlistContent(
    uiState: WishlistState,
    messages: Flow<WishlistEvent>,
    onWishlistItemClick: (WishlistItem) -> Unit,
    onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    onZenriMexItemClick: (Int) -> Unit,
    onGetMoreStyleInspirationClick: () -> Unit,
    onStartShoppingClick: () -> Unit,
    onViewBagClick: () -> Unit,
) {
    // The arguments are positional, so WishlistScreen's parameter order must match this list,
    // because three item callbacks share one type and three no-argument callbacks share another
    // and could be swapped without a compile error.
    WishlistScreen(
        uiState,
        messages,
        onWishlistItemClick,
        onWishlistItemOptionSelected,
        onMoveWishlistItemToBagClick,
        onDeleteWishlistItemClick,
        onZenriMexItemClick,
        onGetMoreStyleInspirationClick,
        onStartShoppingClick,
        onViewBagClick
    )
}
