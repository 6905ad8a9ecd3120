package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event

/**
 * Updates the delivery options for the current customer details when the event is delivered
 */
class PaymentStateHandler2(private val fragment: CheckoutDeliveryFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        val handled = event.getContent()
        // Any delivered content triggers the update, true or false; an event without content does
        // nothing.
        if (handled != null) {
            // Skipped while no customer details are loaded.
            fragment.deliveryViewModel.customerDetails.value?.let {
                val currentCartHasDeliveryFlag = fragment.deliveryViewModel.checkCustomer(it)
                fragment.updateUnlimitedDeliveryBanner(it)
                fragment.updateClickAndCollect(fragment.requireContext(), currentCartHasDeliveryFlag)
            }
        }
    }
}
