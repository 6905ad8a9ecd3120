/*
 * A second shared no-argument callback that does nothing when invoked.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

internal object NoOpUnitActionAlt : () -> Unit {
    override fun invoke() {}
}
