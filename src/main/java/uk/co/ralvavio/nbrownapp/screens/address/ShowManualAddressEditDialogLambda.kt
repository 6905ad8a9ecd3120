/*
 * Opens the manual address dialog prefilled with an address being edited, and sends changes to
 * AddressDialogChangeListener. Afterwards it clears saveResult by posting an event with null
 * content.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import app.address.AddressDetails2
import app.util.holders.Country
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog

class ShowManualAddressEditDialogLambda(private val fragment: AddressNewOrEditFragment) :
    (Event<AddressDetails2?>) -> Unit {

    override fun invoke(event: Event<AddressDetails2?>) {
        val data = event.getContentIfNotHandled()
        if (data != null) {
            val activity = fragment.getAddressActivity()
            if (activity != null) {
                val fragManager = activity.supportFragmentManager

                val popUpDialog = ManualAddressDialog().apply {
                    // The Irish flag comes from the address's country so the dialog matches the address
                    // being edited.
                    isIrishAddress = data.countryIso == Country.IRISH.iso
                    savedAddress = data
                    callback = AddressDialogChangeListener(fragment)
                }
                popUpDialog.show(fragManager, "ManualAddressDialog")
            }
            // Runs even when the fragment is detached and no dialog was shown.
            fragment.newOrEditViewModel.saveResult.value = Event(null)
        }
    }
}
