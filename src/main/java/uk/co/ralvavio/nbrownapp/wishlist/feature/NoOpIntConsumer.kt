/*
 * Supplies a function that accepts an Int index and ignores it.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
