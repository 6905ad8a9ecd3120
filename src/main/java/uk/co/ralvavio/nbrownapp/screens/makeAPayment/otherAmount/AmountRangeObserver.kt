/*
 * Copies the outstanding instalment and balance from credit details into the view model as minimum
 * and current balance, defaulting each to zero. It then refreshes the display with the amount
 * typed so far and revalidates it, so both run against the new balances.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import credit.CreditDetailsResponse
import java.math.BigDecimal

class AmountRangeObserver(
        private val fragment: OtherAmountFragment
) : (CreditDetailsResponse?) -> Unit {
    override fun invoke(data: CreditDetailsResponse?) {
        // A null response throws here, so this must only receive loaded details.
        data!!.run {
            with(fragment.paymentViewModel) {
                minimumBalance = agreementDetails?.outstandingInstalment ?: BigDecimal.ZERO
                currentBalance = agreementDetails?.outstandingBalance ?: BigDecimal.ZERO
            }
            fragment.updateAmountDisplay(fragment.paymentViewModel.otherAmountObserver.value)
            fragment.validateAmount()
        }
    }
}
