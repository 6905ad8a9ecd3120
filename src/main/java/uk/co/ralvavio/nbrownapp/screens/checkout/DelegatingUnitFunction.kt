/*
 * Wraps PaymentFragment.openCreditAccount as a no-argument function value.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

class DelegatingUnitFunction(
    private val paymentFragment: PaymentFragment
) : () -> Unit {
    override fun invoke() {
        paymentFragment.openCreditAccount()
    }
}
