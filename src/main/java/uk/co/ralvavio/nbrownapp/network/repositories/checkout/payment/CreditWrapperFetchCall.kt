package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import credit.CreditDetailsResponse

/**
 * Get credit details from credit wrapper service
 */
class CreditWrapperFetchCall(private val repository: CreditWrapperRepository) : () -> CreditDetailsResponse {

    /**
     * Asks for version 3 of the response, unlike the version-2 payment calls.
     */
    override fun invoke(): CreditDetailsResponse {
        return repository.service.getCreditDetails(
            true,
            "application/json;version=3",
            "application/json"
        )
    }
}
