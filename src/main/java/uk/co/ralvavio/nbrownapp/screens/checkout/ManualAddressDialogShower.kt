/*
 * Observer of the payment screen's manual address event. A delivered address opens the manual
 * address dialog, set as Irish, with that address pending and an address-changed callback. The
 * event is then replaced with an empty one.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import billing.BillingAddress
import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog

/**
 * Shows the manual address dialog for the delivered address and clears the event
 */
class ManualAddressDialogShower(private val fragment: PaymentFragment) : (Event<BillingAddress>) -> Unit {
    override fun invoke(event: Event<BillingAddress>) {
        event.getContent()?.let { manualAddress ->
            fragment.checkoutActivity?.supportFragmentManager?.let { fragmentManager ->
                val addressDialog = ManualAddressDialog()
                addressDialog.isIrishAddress = true
                addressDialog.pendingAddress = manualAddress
                addressDialog.callback = AddressChangedCallback(fragment)
                // The tag identifies the dialog in the fragment manager.
                addressDialog.show(fragmentManager, "ManualAddressDialog")
            }
            // The event is cleared even when no fragment manager was available, so in that case
            // the address is dropped without a dialog.
            fragment.paymentViewModel.manualAddressEvent.value = Event(null)
        }
    }
}
