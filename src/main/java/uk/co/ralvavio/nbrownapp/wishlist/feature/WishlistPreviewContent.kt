/*
 * Gives WishlistScreen three identical placeholder ZenriMexItems and do-nothing callbacks, so the
 * screen can render from fixed data.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

/**
 * Sample content for previewing the wishlist screen
 */
@Composable
private fun WishlistPreviewContent() {
    val items = listOf(
        ZenriMexItem("", "Title", "Subtitle", true, true),
        ZenriMexItem("", "Title", "Subtitle", true, true),
        ZenriMexItem("", "Title", "Subtitle", true, true)
    )
    // flowOf() with no arguments completes without emitting, so the wishlist flow supplies no
    // items here.
    WishlistScreen(
        itemsFlow = ZenriMexItems(items = items),
        wishlistItemsFlow = flowOf(),
        onZenriMexItemClick = {},
        onWishlistItemClick = {},
        onWishlistItemOptionSelected = { _, _ -> },
        onMoveWishlistItemToBagClick = {},
        onDeleteWishlistItemClick = {},
        onGetMoreStyleInspirationClick = {},
        onStartShoppingClick = {},
        onAddToBagSavedToDeviceDismiss = {}
    )
}
