/*
 * A zero-argument callback that does nothing, usable wherever a () -> Unit is expected.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object NoOpAction : () -> Unit {
    override fun invoke() { }
}
