/*
 * Starts a payment card authorisation refresh, passing the fragment's pending-update and
 * initial-load flags through.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

class RefreshPaymentAction(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        (fragment).viewModel.ptCardAuth(
            true,
            (fragment).hasPendingUpdate,
            (fragment).isInitialLoad,
            false, false, false, false
        )
    }
}
