/*
 * A shared no-argument callback that does nothing when it is invoked.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
