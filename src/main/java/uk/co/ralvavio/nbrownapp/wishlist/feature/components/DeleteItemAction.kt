/*
 * Pairs one wishlist item with a delete callback; invoking it passes that stored item along.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistItem

class DeleteItemAction(
    private val onDeleteClick: (WishlistItem) -> Unit,
    private val item: WishlistItem
) : () -> Unit {
    override fun invoke() {
        onDeleteClick(item)
    }
}
