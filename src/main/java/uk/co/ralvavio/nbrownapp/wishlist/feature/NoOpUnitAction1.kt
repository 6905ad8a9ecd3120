/*
 * A do-nothing no-argument callback, used by the initial preview.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object NoOpUnitAction1 : () -> Unit {
    override fun invoke() = Unit
}
