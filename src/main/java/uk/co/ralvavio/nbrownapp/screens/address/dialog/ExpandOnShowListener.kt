/*
 * When the ManualAddressDialog's dialog is shown, hands it and a dismiss action to the
 * errorBoxHelper, then opens the bottom sheet fully expanded.
 */
package uk.co.ralvavio.nbrownapp.screens.address.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener(private val fragment: ManualAddressDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {

        // With no dialog nothing happens; otherwise the casts need a BottomSheetDialog.
        fragment.dialog?.apply {
            fragment.errorBoxHelper.setupBottomSheet(
                    this as BottomSheetDialog,
                    {(fragment.dialog as BottomSheetDialog).dismiss()}
            )
            (fragment.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }
}
