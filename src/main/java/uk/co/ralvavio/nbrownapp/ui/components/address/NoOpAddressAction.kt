/*
 * Holds a zero-argument callback object; calling invoke has no effect.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

object NoOpAddressAction : () -> Unit {
    override fun invoke() {
    }
}
