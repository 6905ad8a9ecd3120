/*
 * A do-nothing item callback that ignores the item it gets.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object WishlistItemCheck : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) = Unit
}
