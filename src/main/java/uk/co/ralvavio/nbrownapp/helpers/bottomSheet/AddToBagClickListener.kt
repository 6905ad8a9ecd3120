/*
 * Handles the add-to-bag button click by running the supplied callback and then dismissing the
 * presenter's primary sheet dialog.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.View

internal class AddToBagClickListener(
    private val addToBagClicked: () -> Unit,
    private val owner: DeliverySheetPresenter,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The callback runs before the sheet is dismissed.
            0 -> { addToBagClicked(); owner.primarySheetHolder.dismissDialog() }
            else -> { addToBagClicked(); owner.primarySheetHolder.dismissDialog() }
        }
    }
}
