/*
 * Applies a balance response to the choose-amount screen: stores the minimum and current balances
 * on the payment view model, shows them formatted in subtitle and title, then sets the option
 * flags. When both balances are zero or below, the screen enters an up-to-date state with nothing
 * selectable, the button disabled and the green box showing the up-to-date text; otherwise both
 * options become clickable. It ends by refreshing the amount text through the fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

import balance.BalanceResponse
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.StringResourceIds

class BalanceUpdateObserver : Function1<BalanceResponse?, kotlin.Unit> {
    private val owner: ChooseAmountFragment

    constructor(owner: ChooseAmountFragment) {
        this.owner = owner
    }

    override fun invoke(result: BalanceResponse?) {
        val response: BalanceResponse = result!!
        // A missing balance or minimum falls back to zero, which the checks below treat as nothing
        // owed.
        owner.paymentViewModel.minimumBalance = response.balance?.minimumBalance ?: BigDecimal.ZERO
        val minimumActivity = owner.nativeMakeAPaymentActivity
        // Uses the activity's formatter when the fragment has the make-a-payment activity;
        // otherwise the currency string plus two decimals, so 12.5 shows as the symbol followed by
        // 12.50.
        val minimumAmountText: String = if (minimumActivity != null) {
            val formatter = minimumActivity.textFormatter
            formatter.formatPrice(owner.paymentViewModel.minimumBalance, formatter.currencySymbol)
        } else {
            owner.getString(StringResourceIds.currency_symbol) +
                "%.2f".format(owner.paymentViewModel.minimumBalance)
        }
        owner.binding.subtitleText.text = minimumAmountText
        owner.paymentViewModel.currentBalance = response.balance?.currentBalance ?: BigDecimal.ZERO
        val currentActivity = owner.nativeMakeAPaymentActivity
        val currentAmountText: String
        if (currentActivity != null) {
            val formatter = currentActivity.textFormatter
            currentAmountText = formatter.formatPrice(owner.paymentViewModel.currentBalance, formatter.currencySymbol)
        } else {
            currentAmountText = owner.getString(StringResourceIds.currency_symbol) +
                "%.2f".format(owner.paymentViewModel.currentBalance)
        }
        owner.binding.titleText.text = currentAmountText
        // Both checks include zero: minimum 0 with current 0 gives the up-to-date state, while
        // minimum 0 with current 5.00 does not.
        val isMinimumBalanceIsLessThanZero: Boolean = owner.paymentViewModel.minimumBalance <= BigDecimal(
            0
        )
        val isCurrentBalanceIsLessThanZero: Boolean = owner.paymentViewModel.currentBalance <= BigDecimal(
            0
        )
        if (isMinimumBalanceIsLessThanZero && isCurrentBalanceIsLessThanZero) {
            val context = owner.requireContext()
            owner.paymentViewModel.run {
                minimumPaymentSelected.value = false
                currentBalancePaymentSelected.value = false
                paymentsUpToDate.value = true
                currentBalanceClickable.value = false
                minBalanceClickable.value = false
                warningInfoBoxVisible.value = false
                greenInfoBoxVisible.value = true
                paymentBtnEnabled.value = false
                greenInfoBoxText.value = context.getString(StringResourceIds.payments_up_to_date)
            }
        } else {
            // Only the up-to-date flag and clickability change here; selection, info-box and
            // button flags keep their previous values.
            owner.paymentViewModel.run {
                paymentsUpToDate.value = false
                currentBalanceClickable.value = true
                minBalanceClickable.value = true
            }
        }
        owner.updateAmountText()
    }
}
