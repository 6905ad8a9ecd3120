/*
 * One listener class serves three buttons, with the action code choosing what it does. Action 0
 * opens the exit confirmation sheet and wires its exit and cancel buttons to new listeners with
 * actions 1 and 2. Action 1 finishes the activity, and any other action dismisses the sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import uk.co.ralvavio.nbrownapp.R

/**
 * Click handling for closing the checkout: 0 shows the exit bottom sheet, 1 exits, any other value cancels
 */
class CheckoutClickListener(val activity: CheckoutActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.bottomSheet.showBottomSheet(
                    activity.inflatedBinding,
                    activity,
                    isCancelable = false,
                    expand = true
                )
                // The title is written after the sheet is shown, each time it opens.
                activity.inflatedBinding.bottomSheetTitle.titleView.text = activity.getString(
                    R.string.exit_checkout_msg)
                val listener = CheckoutClickListener(activity, 1)
                val listener2 = CheckoutClickListener(activity, 2)
                // setOnClickListener replaces the listeners set the last time the sheet opened, so
                // repeated openings do not stack handlers.
                activity.inflatedBinding.btnExitJourney.setOnClickListener(listener)
                activity.inflatedBinding.btnCancelJourney.setOnClickListener(listener2)
            }
            1 -> {
                activity.finish()
            }
            else -> {
                activity.bottomSheet.dismissDialog()
            }
        }
    }
}
