/*
 * Acts as a back step for the edit-bag sheet: an open option page is closed first, and only a
 * later call dismisses the dialog.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.EditBagDrawerBottomSheetBinding
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

internal class SheetDismissAction (
    private val constants: BottomSheetConstants,
    private val binding: ViewBinding,
    private val bsViewHolder: BottomSheetLauncher
) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException for any other binding type.
        val bagDrawerMainBinding = binding as EditBagDrawerBottomSheetBinding
        val sheetDialog = bsViewHolder.dialog
        if (bagDrawerMainBinding.selectedOptionPage.visibility == View.VISIBLE) {
            bagDrawerMainBinding.selectedOptionPage.visibility = View.GONE
        } else if (sheetDialog != null) {
            sheetDialog.dismiss()
        }
    }
}
