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
     * The loader shows only on the choose-amount, payment-method and other-amount screens, and the
     * address only on payment method. First-run follows fragment.isInitialLoad.
     */
    override fun invoke() {
        viewModel.updateButtonStates(
            isPayButtonVisible = true,
            shouldGPayButtonShowLoader = false,
            isFirstRun = fragment.isInitialLoad,
            showGPayButton = true,
            isChooseAmountFragment = (fragment is ChooseAmountFragment),
            showLoader = (fragment is ChooseAmountFragment || fragment is PaymentMethodFragment || fragment is OtherAmountFragment),
            showAddress = (fragment is PaymentMethodFragment)
        )
    }
}
