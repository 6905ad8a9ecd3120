/*
 * Pairs one wishlist item with a click callback; invoking it with no arguments forwards that item.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistItem

class ItemClickAction(
    private val onClick: (WishlistItem) -> Unit,
    private val item: WishlistItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
