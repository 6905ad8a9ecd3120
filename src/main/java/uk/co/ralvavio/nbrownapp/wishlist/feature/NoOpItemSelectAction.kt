/*
 * Private WishlistItem callback with an empty body; calling it changes nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

private object NoOpItemSelectAction : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) {}
}
