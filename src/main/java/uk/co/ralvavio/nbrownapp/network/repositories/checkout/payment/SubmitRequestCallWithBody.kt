package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import payment.auth.DigitalAuthRequest

// Helper call wrapper for submitting a digital auth request
class SubmitRequestCallWithBody(
    private val repository: CreditWrapperMidRepository,
    private val request: DigitalAuthRequest
) : () -> Any? {
    /**
     * Unlike the other wrappers, submitNonce takes only the body, with no flag or header
     * arguments.
     */
    override fun invoke(): Any? {
        return repository.service.submitNonce(request)
    }
}
