/*
 * Click listener that runs a supplied callback and then dismisses the given bottom sheet dialog.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetCloseListener(
    private val customCloseButtonClick : (() -> Unit),
    private val bottomSheet: BottomSheetDialog,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Every action value, including ones no branch matches, runs the callback first and
        // dismisses second.
        when (action) {
            0 -> {
                customCloseButtonClick.invoke()
                bottomSheet.dismiss()
            }
            1 -> {
                customCloseButtonClick.invoke()
                bottomSheet.dismiss()
            }
            2 -> {
                customCloseButtonClick.invoke()
                bottomSheet.dismiss()
            }
            else -> {
                customCloseButtonClick.invoke()
                bottomSheet.dismiss()
            }
        }
    }
}
