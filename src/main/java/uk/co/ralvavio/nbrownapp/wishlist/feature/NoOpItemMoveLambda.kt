/*
 * A shared WishlistItem callback that ignores the item and does nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

internal object NoOpItemMoveLambda : (WishlistItem) -> Unit {
    override fun invoke(p1: WishlistItem) {}
}
