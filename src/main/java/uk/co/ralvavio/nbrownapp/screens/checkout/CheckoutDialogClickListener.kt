/*
 * Handles a button press on a checkout dialog by branching on the action code fixed at
 * construction; the pressed button index `i` is ignored. Each branch dismisses the dialog. Actions
 * 1 and 2 both restart the credit-only payment and differ only in the `isFirstLoad` value written
 * before that call.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.content.DialogInterface
import analytics.AnalyticsProvider
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class CheckoutDialogClickListener(
    val screen: PaymentFragment,
    val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (action) {
            0 -> {
                di.dismiss()
                screen.getCheckoutActivity()?.finish()
            }

            1 -> {
                screen.viewModel.isFirstLoad = true
                screen.viewModel.proceedCreditOnlyPayment()
                di.dismiss()
            }

            2 -> {
                screen.viewModel.isFirstLoad = false
                screen.viewModel.proceedCreditOnlyPayment()
                di.dismiss()
            }

            3 -> {
                // The pending-update flag is raised before the card authorisation request starts.
                screen.hasPendingUpdate = true
                screen.viewModel.ptCardAuth(false, true, false, false, false, false, false)
                di.dismiss()
            }

            else -> {
                val context = screen.context
                if (context != null) {
                    AnalyticsProvider.getInstance().trackPaymentPageCta("Apply For Credit")
                    // The cast requires the fragment's context to be a Hilt
                    // `FragmentContextWrapper`; any other context type makes it throw.
                    screen.openHomeEssentialsPage(context as FragmentContextWrapper)
                }
                di.dismiss()
            }
        }
    }
}
