/*
 * Makes the payment continue button ignore taps by clearing its clickable flag.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

class DisableContinueButtonAction(private val viewModel: PaymentFragment) : () -> Unit {
    override fun invoke() {
        viewModel.binding.paymentMethodSection.continueButtonSection.continueButton.isClickable=false
    }
}
