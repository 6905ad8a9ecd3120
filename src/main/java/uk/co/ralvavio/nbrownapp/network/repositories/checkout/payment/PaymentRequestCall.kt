/*
 * Lazily builds the pay-via-credit Call on the credit wrapper service, passing only the request
 * with no extra flags.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import credit.PayViaCreditRequest
import okhttp3.ResponseBody
import retrofit2.Call

class PaymentRequestCall(private val repository: CreditWrapperRepository, private val request: PayViaCreditRequest) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return repository.service.payViaCredit(request)
    }
}
