/*
 * Holds a view model so WishlistScreen can be composed later by calling this object.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.runtime.Composable

class WishlistScreenLambda(
    private val viewModel: WishlistViewModel
) {
    @Composable
    operator fun invoke() {
        WishlistScreen(viewModel)
    }
}
