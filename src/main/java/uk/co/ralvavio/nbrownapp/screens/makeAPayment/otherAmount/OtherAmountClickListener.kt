/*
 * Routes taps on the other-amount screen by the action id it was built with: back navigation,
 * showing the confirmation sheet, going on to the payment method step, or dismissing that sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import androidx.navigation.fragment.findNavController

import android.view.View
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class OtherAmountClickListener(val fragment: OtherAmountFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // 0 pops the back stack.
            0 -> {
                fragment.findNavController().navigateUp()
            }
            // 1 and 2 both open the confirmation sheet.
            1 -> {
                fragment.showConfirmation()
            }
            2 -> {
                fragment.showConfirmation()
            }
            // 3 navigates only when the activity is present, but it dismisses the sheet in either
            // case.
            3 -> {
                val activity: BaseActivity? = fragment.nativeMakeAPaymentActivity
                if (activity != null) {
                    NavigationController.navigateTo(activity.nbNavigator, NavDestination.MAKE_A_PAYMENT_PAYMENT_METHOD)
                }
                fragment.confirmBottomSheetHelper.dismissDialog()
            }
            4 -> {
                fragment.confirmBottomSheetHelper.dismissDialog()
            }
            else -> {
                fragment.nativeMakeAPaymentActivity?.setupBottomSheet()
            }
        }
    }
}
