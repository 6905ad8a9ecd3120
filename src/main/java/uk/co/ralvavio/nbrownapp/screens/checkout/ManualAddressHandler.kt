/*
 * Opens a billing ManualAddressDialog prefilled with an address from a single-use event. Its
 * result is routed through AddressSelectedCallback back to the payment fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.address.AddressDetails2
import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog

class ManualAddressHandler(private val fragment: PaymentFragment) : (Event<AddressDetails2>) -> Unit {
    override fun invoke(it: Event<AddressDetails2>) {
        it.getContentIfNotHandled()?.let { address ->
            fragment.checkoutActivity?.let {
                (it).supportFragmentManager?.let { fm ->
                    val callback = AddressSelectedCallback(
                        fragment
                    )
                    val dialog = ManualAddressDialog()
                    dialog.isBillingAddress = true
                    dialog.address = address
                    dialog.listener = callback
                    dialog.show(fm, "ManualAddressDialog")
                }
            }
            // This reset is posted whether or not the dialog could be shown, e.g. even when
            // checkoutActivity is null.
            fragment.viewModel.cardPayment.billAddressViewModel.billEqualDefaultAddressNo.postValue(
                Event(
                    null
                )
            )
        }
    }
}
