/*
 * On each invoke, supplies a fresh Retrofit Call that retrieves one looked-up address by id with
 * the app's API key, without running it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import okhttp3.ResponseBody
import retrofit2.Call
import utils.ViewUtils

class RetrieveAddressLambda(private val service: AddressLookupService, private val id: String) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        return AddressLookupService.createLookupApi(service).retrieve(
            id,
            ViewUtils.getApiKey()
        )
    }
}
