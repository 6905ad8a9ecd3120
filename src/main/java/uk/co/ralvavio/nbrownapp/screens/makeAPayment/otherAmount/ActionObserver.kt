/*
 * Navigates to confirmation once per unhandled event whose content is non-null, whether true or
 * false.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import ui.message.Event

class ActionObserver(private val fragment: OtherAmountFragment) : (Event<Boolean?>) -> Unit {
    override fun invoke(event: Event<Boolean?>) {
        event.getContentIfNotHandled()?.run {
            fragment.navigateToConfirmation()
        }
    }
}
