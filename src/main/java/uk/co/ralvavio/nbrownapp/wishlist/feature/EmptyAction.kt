/*
 * Supplies a shared zero-argument function that does nothing when invoked.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
