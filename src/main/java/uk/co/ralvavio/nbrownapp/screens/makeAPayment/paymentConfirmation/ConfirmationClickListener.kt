/*
 * Closes the payment confirmation screen when a tapped view fires onClick. Both branches of the
 * action switch do the same work: they finish the fragment's host activity and then navigate home
 * through that activity's navigator.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation

import android.view.View
import uk.co.ralvavio.nbrownapp.navigation.NavigationController

class ConfirmationClickListener(
    private val fragment: MakeAPaymentConfirmationFragment,
    private val action:Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0 -> {
                MakeAPaymentConfirmationFragment.apply {
                    fragment.nativeMakeAPaymentActivity?.finish()
                    // The activity reference is still read after finish(), so the home navigation
                    // is issued from the finishing activity's navigator. If the fragment has no
                    // activity, both steps are skipped.
                    fragment.nativeMakeAPaymentActivity?.let { NavigationController.navigateHome(it.nbNavigator, false)
                    }
                }
            }
            else -> {
                MakeAPaymentConfirmationFragment.apply {
                    fragment.nativeMakeAPaymentActivity?.finish()
                    fragment.nativeMakeAPaymentActivity?.let { NavigationController.navigateHome(it.nbNavigator, false)
                    }
                }
            }
        }
    }
}
