/*
 * Receives the stored-card list from the repository layer. Outside the mock environment it
 * rebuilds the shared PaymentStateHolder map from that list, keyed by card token, before it passes
 * the list on. Errors are forwarded with message and code in the order the failure lambda expects.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import app.card.PaymentCardResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentCardRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder

class PaymentCardsCallback(
    private val onSuccess: (List<PaymentCardResponse>) -> Unit,
    private val onFailure: (String, Int) -> Unit,
) : ResultCallback {
    /**
     * The repository reports code first, but the failure lambda takes the message first, so the
     * arguments are swapped here.
     */
    override fun onError(code: Int, message: String) {
        onFailure(message, code)
    }

    /**
     * Provides a callback on success
     *
     * @param response Object which for a successful response will contain the specified object
     */
    override fun onSuccess(response: Any) {
        // Only the List itself is checked at runtime. Because of type erasure, wrong element types
        // show up later, where a card is used, and not at this cast.
        val cards: List<PaymentCardResponse> = response as List<PaymentCardResponse>
        PaymentCardRepositoryFactory.create()
        // In the mock environment the holder already holds the cards, which may have been seeded
        // or edited, so it is left untouched.
        if (!BaseCheckoutRepository.isMockPdsEnvironment) {
            // cache the fetched cards by their token
            PaymentStateHolder.getInstance().entries.apply {
                // Clearing first means a card missing from the new response does not stay in the
                // holder.
                clear()
                cards.forEach {
                    // Cards with a null token are not cached. When two cards share a token, the
                    // later one wins.
                    it.token?.let { cardToken ->
                        this[cardToken] = it
                    }
                }
            }
        }
        // The full list goes to the caller, including any card the holder skipped for having a
        // null token.
        onSuccess.invoke(cards)
    }
}
