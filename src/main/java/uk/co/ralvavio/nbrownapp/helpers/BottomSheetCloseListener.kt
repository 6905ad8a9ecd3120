package uk.co.ralvavio.nbrownapp.helpers

import android.view.View

class BottomSheetCloseListener(
    private val customCloseButtonClick : (() -> Unit),
    private val bottomSheet: wa.o_2,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Every action value, including unknown ones, behaves the same way: the callback runs
        // first, then the sheet is dismissed.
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
