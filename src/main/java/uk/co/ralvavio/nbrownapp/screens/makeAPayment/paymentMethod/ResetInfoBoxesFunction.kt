package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

/**
 * Adapts hideInfoBoxes into a no-argument callback.
 */
class ResetInfoBoxesFunction(private val receiver: PaymentMethodFragment) : () -> Unit {

    override fun invoke() {
        receiver.hideInfoBoxes()
    }
}
