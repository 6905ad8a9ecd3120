/*
 * An item listener that does nothing with the WishlistItem it receives.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object WishlistItemNoOpListener : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) { }
}
