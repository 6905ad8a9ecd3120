/*
 * Builds the card update Call for a stored card token, sending the AddEditCardRequest with a fixed
 * true flag and version 2 JSON media types.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.card.AddEditCardRequest
import okhttp3.ResponseBody
import retrofit2.Call

class TokenPaymentCall(
    private val repository: PaymentRepository,
    private val token: String,
    private val request: AddEditCardRequest
    ) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return repository.service.updateCard(
            token, request, true, "application/json;version=2", "application/json"
        )
    }
}
