package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import retrofit2.Call

// Helper call wrapper for the stored cards request, which has no request body
internal class ServiceCallWithoutRequest(
    private val repository: PaymentRepository
) : () -> Call<ResponseBody> {
    /**
     * Calls the card endpoint with no body, using the versioned JSON headers.
     */
    override fun invoke(): Call<ResponseBody> {
        return repository.service.getCard(true, "application/json;version=2", "application/json")
    }
}
