package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf

// Preview content: the wishlist screen with a fixed state, no messages and no-op callbacks
val loadingWishlistPreviewContent: @Composable () -> Unit = {
    WishlistContent(
        WishlistStateLoading,
        flowOf(),
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
        NoOpUnitAction0,
        NoOpUnitAction2
    )
}
