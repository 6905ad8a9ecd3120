/*
 * Provides a singleton no-argument callback whose invocation has no effect.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no op
    }
}
