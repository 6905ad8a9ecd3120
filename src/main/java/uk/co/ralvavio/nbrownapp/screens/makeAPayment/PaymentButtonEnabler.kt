/*
 * Callback that unlocks the payment button: it makes the layout clickable and sets both the view
 * model flag and the shared payment session flag to enabled.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.widget.RelativeLayout

class PaymentButtonEnabler(
    private val fragment: MakeAPaymentFragment,
    private val btnLayout: RelativeLayout,
) : () -> Unit {

    override fun invoke() {
        val vm = fragment.paymentViewModel
        val isEnable: Boolean? = true
        btnLayout?.isClickable = isEnable == true
        vm.paymentBtnEnabled.value = true
        checkout.payment.PaymentSession.getInstance().isPayButtonEnabled = true
    }

}
