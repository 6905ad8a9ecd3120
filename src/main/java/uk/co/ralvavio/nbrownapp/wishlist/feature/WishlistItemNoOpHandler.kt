/*
 * Takes a WishlistItem and ignores it, serving as a do-nothing item callback.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object WishlistItemNoOpHandler : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) { }
}
