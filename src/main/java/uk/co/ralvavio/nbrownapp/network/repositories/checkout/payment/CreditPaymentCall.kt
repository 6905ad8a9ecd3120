package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.checkout.model.CheckoutResponse
import peldenor.JWTRequest

/**
 * Wraps the version-2 JWT request as a function, so the repository decides when it runs.
 */
class CreditPaymentCall(
    private val repository: CreditWrapperMidRepository,
    private val request: JWTRequest
) : () -> CheckoutResponse {

    override fun invoke(): CheckoutResponse {
        return repository.service.requestJwt(
            request,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
