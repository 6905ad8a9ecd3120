package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount.ChooseAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount.OtherAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment
import app.balance.BalancePaymentViewModel

class PaymentStateLambda(
    private val viewModel: BalancePaymentViewModel,
    private val fragment: MakeAPaymentFragment
) : () -> Unit {

    /**
     * Retries the screen's init calls, keeping those that already succeeded. The MID details are
     * re-checked on the amount and payment-method screens, the card only on payment method.
     */
    override fun invoke() {
        viewModel.ptCardAuth(
            forceInit = true,
            isPayNow = false,
            isCard = fragment.isInitialLoad,
            isGPay = true,
            checkCardinal = (fragment is ChooseAmountFragment),
            forceMidInit = (fragment is ChooseAmountFragment || fragment is PaymentMethodFragment || fragment is OtherAmountFragment),
            forceInitCard = (fragment is PaymentMethodFragment)
        )
    }
}
