/*
 * Routes a dialog cancel to the handler of the screen chosen by kind, casting primary and
 * secondary to the types that screen expects. If kind and the passed objects do not match, the
 * cast throws ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.DialogInterface
import ui.message.ApiFailObject
import app.checkout2.NominatedDaySlot
import uk.co.ralvavio.nbrownapp.screens.address.AddressBaseFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.NominatedDayClosedCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.PaymentFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.MakeAPaymentFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment

internal class SheetCancelListener(
    private val primary: Any?,
    private val kind: Int,
    private val secondary: Any?
) : DialogInterface.OnCancelListener {

    // kind selects the screen whose cancel handling applies to primary and secondary
    override fun onCancel(di: DialogInterface) {
        when (kind) {
            // If primary is non-null, the empty let returns Unit and nothing happens; only a null
            // slot calls onDayClosed on secondary.
            0 -> { (primary as NominatedDaySlot?)?.let {} ?: (secondary as NominatedDayClosedCallback).onDayClosed() }
            1 -> { (primary as AddressBaseFragment).onApiFailure(secondary as ApiFailObject) }
            // Skipped without error when checkoutActivity is null.
            2 -> { (primary as CheckoutDeliveryFragment).checkoutActivity?.handleApiFailure(secondary as ApiFailObject) }
            // Here the argument order flips: primary is the failure and secondary is the fragment.
            3 -> {
                val failObject = primary as ApiFailObject
                val paymentFragment = secondary as PaymentFragment
                // For a credit payment failure, the part-payment message is shown before the
                // activity handles the failure.
                if (failObject.eventEnum == PaymentInitAction.PAY_VIA_CREDIT.ordinal)
                    paymentFragment.showPartPaymentFailed()
                paymentFragment.checkoutActivity?.handleApiFailure(failObject)
            }
            4 -> { (primary as MakeAPaymentFragment).nativeMakeAPaymentActivity?.handleApiFailure(secondary as ApiFailObject) }
            else -> { (primary as PaymentMethodFragment).nativeMakeAPaymentActivity?.handleApiFailure(secondary as ApiFailObject) }
        }
    }
}
