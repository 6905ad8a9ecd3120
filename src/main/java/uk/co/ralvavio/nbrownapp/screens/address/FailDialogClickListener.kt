/*
 * Sends a failure-dialog button press to the fragment: action type 0 dismisses the dialog and
 * calls handleError, and any other type calls handleRetry, whichever button index was pressed.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.content.DialogInterface
import ui.message.ApiFailObject

class FailDialogClickListener(
    val fragment: AddressBaseFragment,
    val failObject: ApiFailObject,
    val actionType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (actionType) {
            0 -> {
                di.dismiss()
                fragment.handleError(failObject)
            }
            else -> {
                fragment.handleRetry(failObject)
            }
        }
    }
}
