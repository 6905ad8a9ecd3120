/*
 * Takes an index and ignores it, serving as a do-nothing callback.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object IndexNoOpHandler : (Int) -> Unit {
    override fun invoke(index: Int) { }
}
