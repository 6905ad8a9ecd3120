package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import credit.PayViaCreditRequest
import app.checkout.model.CheckoutResponse

/**
 * Passes only the request, with no version or content-type arguments.
 */
class PaymentRequestCall(private val repository: CreditWrapperRepository, private val request: PayViaCreditRequest) : () -> CheckoutResponse {

    override fun invoke(): CheckoutResponse {
        return repository.service.payViaCredit(request)
    }
}
