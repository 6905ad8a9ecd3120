package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.network.api.PrilaRexApi
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * The click-and-collect searches of the delivery step: parcel shops near a postcode or a point,
 * from the collection point service of the remote config. Results reach the callback on the main
 * thread through RetrofitCallbackAdapter.
 */
class CheckoutClickAndCollectRepository(service: PrilaRexApi) : CheckoutRepository(service) {

    companion object {
        /** A repository over the collection point service the remote config names now. */
        @JvmStatic
        fun getInstance(): CheckoutClickAndCollectRepository =
            CheckoutClickAndCollectRepository(
                uk.co.ralvavio.nbrownapp.network.repositories.checkout.CollectionPointServiceFactory.createCollectionPointService().service)
    }

    /** Sends the parcel shop call the request builds (e.g. PrilaRexLookupLambda). */
    @Suppress("UNCHECKED_CAST")
    fun makeRequest(request: () -> Any?, callback: ResultCallback) {
        launchWithCallback({ request() as Call<ResponseBody> }, callback)
    }

    fun execute(request: () -> Any?, callback: ResultCallback) = makeRequest(request, callback)

    /** The parcel shop call for the shops nearest the point. */
    fun findParcelShops(lat: Double, lng: Double, maxResult: Int): Any? = StoreLookupLambda(this, lat, lng, maxResult)()
}
