/*
 * Suspends for the given number of milliseconds, then clears the view model's lastCreditRequest.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.delay

internal class ClearDelayedDialogLambda(private val time: Long, private val viewModel: PaymentBaseViewModel) {

    suspend operator fun invoke() {
        delay(time)
        viewModel.lastCreditRequest = null
    }
}
