package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.card.AddEditCardRequest
import app.card.PaymentCardResponse

class TokenPaymentCall(
    private val repository: PaymentRepository,
    private val token: String,
    private val request: AddEditCardRequest
    ) : () -> PaymentCardResponse {

    /**
     * token identifies which stored card updateCard changes, and request carries the new details.
     */
    override fun invoke(): PaymentCardResponse {
        return repository.service.updateCard(
            token, request, true, "application/json;version=2", "application/json"
        )
    }
}
