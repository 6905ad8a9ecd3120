package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

class ResetInfoBoxesLambda(
    private val fragment: PaymentMethodFragment
) : Function0<Unit> {

    override fun invoke() {
        // Forwards to hideInfoBoxes for use as a no-argument callback.
        fragment.hideInfoBoxes()
    }
}
