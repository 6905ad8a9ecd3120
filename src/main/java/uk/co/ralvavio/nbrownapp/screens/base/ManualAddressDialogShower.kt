/*
 * Observer callback that opens a manual address entry dialog, flagged for Irish addresses, with a
 * callback built from the payment view model.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

class ManualAddressDialogShower(
    private val fragment: BasePaymentCardFragment,
    private val viewModel: PaymentBaseViewModel
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        // Any non-null Boolean, false included, shows the dialog.
        val show = (event as Event<*>).getContentIfNotHandled() as Boolean?
        if (show != null) {
            // Without an activity there is no fragment manager, so nothing is shown.
            val fragmentManager = fragment.activity?.supportFragmentManager
            if (fragmentManager != null) {
                val callback = AddressDialogCallback(viewModel)
                val addressDialog = ManualAddressDialog().apply {
                    isIrishAddress = true
                    this.callback = callback
                }
                // The dialog is added under this fixed tag.
                addressDialog.show(fragmentManager, "ManualAddressDialog")
            }
        }
    }

}
