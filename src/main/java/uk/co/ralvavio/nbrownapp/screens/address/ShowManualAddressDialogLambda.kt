/*
 * Opens a blank manual address dialog, whose picks go to AddressDialogPickListener, for
 * AddressNewOrEditFragment.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.address.dialog.ManualAddressDialog

class ShowManualAddressDialogLambda(private val fragment: AddressNewOrEditFragment) :
    (Event<Boolean>) -> Unit {

    override fun invoke(event: Event<Boolean>) {
        val show = event.getContentIfNotHandled()
        // Any delivered value opens the dialog, including false.
        if (show != null) {
            // A detached fragment shows nothing.
            val activity = fragment.getAddressActivity() ?: return
            val fragManager = activity.supportFragmentManager

            val popUpDialog = ManualAddressDialog().apply {
                isIrishAddress = false
                callback = AddressDialogPickListener(fragment)
            }
            popUpDialog.show(fragManager, "ManualAddressDialog")
        }
    }
}
