/*
 * Hands each PaymentInitAction event's content to the payment fragment's showApiError, and does
 * nothing when the event yields no content.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction

internal class CheckoutDataObserver(private val fragment: PaymentFragment): (Event<PaymentInitAction>) -> Unit  {
    override operator fun invoke(data: Event<PaymentInitAction>) {
        data.peekContent()?.let { apiFailObject ->
            fragment.showApiError(apiFailObject)
        }
    }
}
