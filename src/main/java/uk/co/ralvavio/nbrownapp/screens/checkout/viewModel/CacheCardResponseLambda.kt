/*
 * Receives a payment card response and stores it in the shared PaymentStateHolder entries under
 * the card token, but only if that token already has an entry. It then turns off both card and
 * screen loading and recalculates the credit checkout for the given amount and part-payment flag.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.card.PaymentCardResponse
import java.math.BigDecimal
import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder

class CacheCardResponseLambda(
        private val token: String,
        private val model: PaymentBaseViewModel,
        private val cardAmount: BigDecimal,
        private val isPartPayment: Boolean
) : (PaymentCardResponse) -> Unit {
    override fun invoke(response: PaymentCardResponse) {
        val stateHolder = PaymentStateHolder.getInstance()
        val responses = stateHolder.entries
        // Only a response already held for this token is replaced
        if (responses.containsKey(token)) {
            responses[token] = response
        }
        model.cardPayment.isLoading.value = false
        model.isLoading.value = Event(false)
        model.updateCreditCheckout(cardAmount, isPartPayment)
    }
}
