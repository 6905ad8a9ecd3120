/*
 * A do-nothing no-argument callback, used by the loading preview.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object NoOpUnitAction2 : () -> Unit {
    override fun invoke() = Unit
}
