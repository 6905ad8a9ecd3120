/*
 * Wraps the card authentication request, with its enrollment body, as a function. Each invoke
 * returns a new Retrofit call that has not yet been executed.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import retrofit2.Call

import peldenor.PeldeNorEnrollmentRequest

// Helper call wrapper for submitting cards with a request body
class SubmitRequestCall(
    private val repository: CreditWrapperMidRepository,
    private val request: PeldeNorEnrollmentRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        return repository.service.cardAuthentication(request, true, "application/json;version=2", "application/json")
    }
}
