package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event

/**
 * Resets the delivery screen and clears the event when it is delivered as true
 */
class CheckoutResetHandler(private val fragment: CheckoutDeliveryFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        event.getContent()?.let { handled ->
            if (handled) {
                fragment.reset()
                // Posts false, which the check above skips on the next delivery.
                fragment.viewModel.cancelled.postValue(Event(false))
            }
        }
    }
}
