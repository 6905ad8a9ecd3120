/*
 * Private function object that takes a WishlistItem and ignores it entirely.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

private object NoOpItemAction2 : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) {}
}
