/*
 * Draws the wishlist screen body for a single WishlistState snapshot, picking the layout by the
 * state's runtime type. Each branch builds a child content object and invokes it at once, or draws
 * a plain Compose element. The item callbacks are forwarded only when the state holds wishlist
 * items.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.ZenriMexRowLambda

internal class WishlistBodyContent(
    private val uiState: WishlistState,
    private val onWishlistItemClick: (WishlistItem) -> Unit,
    private val onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    private val onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    private val onZenriMexItemClick: (Int) -> Unit,
    private val onGetMoreStyleInspirationClick: () -> Unit,
    private val onStartShoppingClick: () -> Unit,
) {
    /**
     * Each call reads the uiState fixed at construction, so showing a new state requires creating
     * a new instance.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold padding is applied before fillMaxSize, so every branch fills the space left
        // after that inset.
        Box(
            Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // An unmatched state leaves a blank box.
            when (uiState) {
                is ItemMovedToBagMessage -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
                is WishlistItems -> WishlistScreenContent2(
                    uiState.items,
                    onWishlistItemClick,
                    onWishlistItemOptionSelected,
                    onMoveWishlistItemToBagClick,
                    onDeleteWishlistItemClick,
                )()
                is ZenriMexItems -> Column(Modifier.padding(16.dp)) {
                    // With ZenriMexItems, the empty-wishlist message comes first in the padded
                    // column, and the row of those items sits beneath it.
                    EmptyWishlistContent()
                    // The row object is built from the state's items and the click callback, then
                    // invoked immediately inside the column.
                    ZenriMexRowLambda(uiState.items, onZenriMexItemClick)()
                }
                is ItemDeletedMessage -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    // After an item is deleted, the body shows only a centred start-shopping
                    // button that calls onStartShoppingClick.
                    TextButton(onStartShoppingClick) { Text(stringResource(WishlistStringIds.start_shopping)) }
                }
                else -> Unit
            }
        }
    }
}
