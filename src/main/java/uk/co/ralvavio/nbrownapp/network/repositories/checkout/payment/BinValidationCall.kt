package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.checkout.model.CheckoutResponse

/**
 * Looks up the card's BIN with version-2 JSON headers, and only when invoked.
 */
class BinValidationCall(private val repository: PaymentRepository, private val bin: Long) : () -> CheckoutResponse {

    override fun invoke(): CheckoutResponse {
        return repository.service.getBinDetails(
            bin,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
