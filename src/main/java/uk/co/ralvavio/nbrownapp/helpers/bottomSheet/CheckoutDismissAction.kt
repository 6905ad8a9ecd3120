/*
 * Invoking it casts the SheetCallback to NominatedDayClosedCallback, throwing ClassCastException
 * for any other type, then calls close().
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import listeners.SheetCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.NominatedDayClosedCallback

class CheckoutDismissAction(private val callback: SheetCallback) : () -> Unit {
    override fun invoke() {
        with(callback as NominatedDayClosedCallback) {
            close()
        }
    }

}
