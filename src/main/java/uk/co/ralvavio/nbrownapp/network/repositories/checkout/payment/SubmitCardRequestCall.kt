package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import peldenor.FlexKeyRequest

// Helper call wrapper for submitting cards
class SubmitCardRequestCall(
    private val repository: CreditWrapperMidRepository,
    private val card: String,
    private val request: FlexKeyRequest
) : () -> Any? {
    /**
     * Unlike the bodyless flex key call, this one passes the card string and the request body.
     */
    override fun invoke(): Any? {
        return repository.service.flexKeyPayment(card, request, true, "application/json;version=2", "application/json")
    }
}
