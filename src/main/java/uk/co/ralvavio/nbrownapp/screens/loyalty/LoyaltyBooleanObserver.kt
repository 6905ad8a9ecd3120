/*
 * Copies each unhandled boolean event into the main view model's loading flag; an already-handled
 * event changes nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import ui.message.Event

class LoyaltyBooleanObserver(private val fragment: LoyaltyFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(t: Event<Boolean>) {
        val boolean = t.getContentIfNotHandled() as Boolean?
        if (boolean != null) {
            fragment.mainViewModel.isLoading.value = boolean
        }
    }
}
