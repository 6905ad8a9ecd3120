/*
 * Composes WishlistScaffold with an empty lambda and nothing else.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable

@Composable
fun WishlistPreview2() {
    WishlistScaffold({ })
}
