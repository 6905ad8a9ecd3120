/*
 * Wraps a no-argument error handler and runs it when invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

class GPayErrorLambda(private val onGPayError: () -> Unit) : () -> Unit {
    override fun invoke() {
        onGPayError.invoke()
    }
}
