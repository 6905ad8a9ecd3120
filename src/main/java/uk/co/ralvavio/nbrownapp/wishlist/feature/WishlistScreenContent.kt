package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable
import composables.AppTheme

@Composable
fun WishlistScreenContent() {
    // Renders WishlistScreen inside AppTheme; the fragment sets this as its content.
    AppTheme {
        WishlistScreen()
    }
}
