/*
 * Pairs one wishlist item with a move-to-bag callback; invoking it passes that stored item to the
 * callback.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistItem

class MoveToBagAction(
    private val onMoveToBagClick: (WishlistItem) -> Unit,
    private val item: WishlistItem
) : () -> Unit {
    override fun invoke() {
        onMoveToBagClick(item)
    }
}
