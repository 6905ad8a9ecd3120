package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf

// Preview content: the wishlist screen in its initial state, no messages and no-op callbacks
val initialWishlistPreviewContent: @Composable () -> Unit = {
    WishlistContent(
        WishlistStateInitial,
        flowOf(),
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
        NoOpUnitAction1,
        NoOpUnitAction3
    )
}
