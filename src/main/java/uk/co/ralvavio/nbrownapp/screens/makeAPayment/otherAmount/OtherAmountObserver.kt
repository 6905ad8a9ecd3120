/*
 * Reacts to each parsed amount: it enables the payment button only for a number, mirrors the
 * amount into the Google Pay amount when that is available, and refreshes the display. A null
 * amount disables the button and leaves the Google Pay amount unchanged.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import java.math.BigDecimal

class OtherAmountObserver(
        private val fragment: OtherAmountFragment
) : (Double?) -> Unit {
    override fun invoke(amount: Double?) {
        fragment.paymentViewModel.paymentBtnEnabled.value = amount != null

        if (fragment.paymentViewModel.isGPayAvailable.value == true) {
            amount?.let {
                fragment.paymentViewModel.gpayAmountMyAccount.value = BigDecimal.valueOf(it)
            }
        }

        fragment.updateAmountDisplay(amount)

    }
}
