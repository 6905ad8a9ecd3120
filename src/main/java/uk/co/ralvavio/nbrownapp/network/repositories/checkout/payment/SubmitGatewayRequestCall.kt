/*
 * Wraps the card authorization request as a function that returns a Retrofit call. Nothing is sent
 * until that call is executed or enqueued.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import retrofit2.Call

import peldenor.PeldeNorValidationRequest

// Helper call wrapper for submitting the validation request
class SubmitGatewayRequestCall(
    private val repository: CreditWrapperMidRepository,
    private val request: PeldeNorValidationRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        // Uses the same flag and header values as the card submit wrapper.
        return repository.service.cardAuthorization(request, true, "application/json;version=2", "application/json")
    }
}
