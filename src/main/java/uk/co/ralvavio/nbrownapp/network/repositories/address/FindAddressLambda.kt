/*
 * On each invoke, supplies a fresh Retrofit Call for an address search by text within container.
 * The call is built from a new lookup API with the app's API key and the country string resource,
 * and is only created here, not run.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import utils.ViewUtils

class FindAddressLambda(private val service: AddressLookupService, private val text: String, private val container: String) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        return AddressLookupService.createLookupApi(service).find(
            text,
            container,
            ViewUtils.getApiKey(),
            false,
            MainApplication.appContext.getString(R.string.drabevio_country),
            MainApplication.appContext.getString(R.string.drabevio_country),
            7,
            "en"
        )
    }
}
