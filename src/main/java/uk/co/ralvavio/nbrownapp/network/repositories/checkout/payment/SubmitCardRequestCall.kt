/*
 * Wraps the flex key payment request as a function that builds a new Retrofit call each time it is
 * invoked.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import peldenor.FlexKeyRequest
import retrofit2.Call

// Helper call wrapper for submitting cards
class SubmitCardRequestCall(
    private val repository: CreditWrapperMidRepository,
    private val card: String,
    private val request: FlexKeyRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        // The card string is passed first, ahead of the body, flag and header arguments.
        return repository.service.flexKeyPayment(card, request, true, "application/json;version=2", "application/json")
    }
}
