/*
 * Click handler for the payment activity: action 0 closes the activity, and any other value opens
 * the bottom sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.view.View

class ActivityClickListener(
    private val activity: NativeMakeAPaymentActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            else -> activity.setupBottomSheet()
        }
    }
}
