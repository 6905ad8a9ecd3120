/*
 * Forwards the loading flag from each event to the parent view model's loader.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import ui.message.Event

class ProgressObserver(
        private val fragment: OtherAmountFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        // Only unhandled events reach the parent's loader.
        event.getContentIfNotHandled()?.let {
            fragment.parentViewModel.showLoader(it)
        }
    }
}
