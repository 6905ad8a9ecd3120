/*
 * Reacts to a dialog being dismissed in one of two ways, chosen by mode. Mode 0 treats target as a
 * PaymentStepListener and goes back from its checkout activity unless the payment step is
 * INIT_CARD. Any other mode treats target as a ProductListPageFragment and brings its filter
 * options back into view.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.DialogInterface
import android.view.View
import uk.co.ralvavio.nbrownapp.screens.checkout.PaymentStepListener
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageFragment

class BottomSheetDismissListener(
    private val target: Any,
    private val mode: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (mode) {
            0 -> {
                // If target's type does not match mode, the cast throws ClassCastException.
                val listener = target as PaymentStepListener
                if (listener.paymentStep != PaymentInitAction.INIT_CARD) {
                    listener.fragment.checkoutActivity?.onBackPressed()
                }
            }
            else -> {
                val fragment = target as ProductListPageFragment
                // reset bottom sheet

                fragment.bottomSheetBinding.includeSeeAllFilter.rootLayout.visibility = View.GONE
                fragment.bottomSheetBinding.includeFilterOptions.root.visibility = View.VISIBLE
            }
        }
    }
}
