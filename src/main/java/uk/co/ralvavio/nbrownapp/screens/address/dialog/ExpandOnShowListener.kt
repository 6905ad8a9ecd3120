package uk.co.ralvavio.nbrownapp.screens.address.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetHelper

class ExpandOnShowListener(private val fragment: ManualAddressDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {

        // Does nothing when the fragment has no dialog. Both casts throw unless that dialog is a
        // BottomSheetDialog.
        fragment.dialog?.apply {
            BottomSheetHelper.setupBottomSheet(
                    fragment.errorBoxHelper,
                    this as BottomSheetDialog,
                    {(fragment.dialog as BottomSheetDialog).dismiss()}
            )
            (fragment.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }
}
