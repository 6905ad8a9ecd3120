/*
 * Each invoke builds a fresh credit details Call; unlike the card and JWT calls it requests
 * version 3 of the JSON media type.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Get credit details from credit wrapper service
 */
class CreditWrapperFetchCall(private val repository: CreditWrapperRepository) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return repository.service.getCreditDetails(
            true,
            "application/json;version=3",
            "application/json"
        )
    }
}
