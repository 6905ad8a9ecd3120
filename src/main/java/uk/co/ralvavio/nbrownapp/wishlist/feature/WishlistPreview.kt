/*
 * Renders WishlistScreen in light and dark previews with three identical sample items. An empty
 * event flow means no messages appear, and every callback does nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kotlinx.coroutines.flow.flowOf

@PreviewLightDark
@Composable
fun WishlistPreview(
) {
    // Wrapping the items in WishlistItems makes the screen show the filled list rather than the
    // inspiration items.
    WishlistScreen(
        items = WishlistItems(
            listOf(
                WishlistItem.createSampleItem(),
                WishlistItem.createSampleItem(),
                WishlistItem.createSampleItem(),
            )
        ),
        events = flowOf(),
        onHeartClicked = {},
        onAddToBag = { _, _ -> },
        onProductClick = {},
        onAddNewItemsToBag = {},
        onProductSelect = {},
        onSnackbarClosed = { },
        onInspiredBannerClosed = {} ,
        onZenriMexItemClick = {},
        )
}
