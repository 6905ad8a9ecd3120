/*
 * Reload action that hides the payment fragment's info boxes.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

class ReloadAction(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        (fragment).hideInfoBoxes()
    }
}
