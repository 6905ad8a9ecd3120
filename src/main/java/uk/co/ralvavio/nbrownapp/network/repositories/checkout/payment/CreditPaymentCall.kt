/*
 * Lazily builds the Call that posts a JWTRequest to the credit wrapper mid service with a fixed
 * true flag and version 2 JSON media types.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import retrofit2.Call
import peldenor.JWTRequest

class CreditPaymentCall(
    private val repository: CreditWrapperMidRepository,
    private val request: JWTRequest
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return repository.service.requestJwt(
            request,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
