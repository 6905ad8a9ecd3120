/*
 * Supplies a lazily built Call for card BIN details, passing the bin, a fixed true flag and
 * version 2 JSON media type strings.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import okhttp3.ResponseBody
import retrofit2.Call

class BinValidationCall(private val repository: PaymentRepository, private val bin: Long) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return repository.service.getBinDetails(
            bin,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
