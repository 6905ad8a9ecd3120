/*
 * Defines a no-argument callback object whose invoke body is empty.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

object GenericAddressDismissAction : () -> Unit {
    override fun invoke() {
    }
}
