package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

// Helper call wrapper for the flex key request, which has no request body
internal class ServiceCallWithoutRequest(
    private val repository: PaymentRepository
) : () -> Any? {
    /**
     * Calls the flex key endpoint with no card or body, using the versioned JSON headers.
     */
    override fun invoke(): Any? {
        return repository.service.flexKeyPayment(true, "application/json;version=2", "application/json")
    }
}
