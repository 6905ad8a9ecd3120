/*
 * A do-nothing no-argument callback, used by the loading preview.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object NoOpUnitAction0 : () -> Unit {
    override fun invoke() = Unit
}
