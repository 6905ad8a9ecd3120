/*
 * Provides a parameterless callback object whose invoke body does nothing.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

object AddressDismissAction : () -> Unit {
    override fun invoke() {
    }
}
