/*
 * Offers a zero-argument callback object whose invoke returns without acting.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

object NoOpAddressRetryAction : () -> Unit {
    override fun invoke() {
    }
}
