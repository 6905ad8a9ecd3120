/*
 * Runs the non-BFF search after a token arrives, following the same steps as
 * retrySearchCoroutine2. It differs in setting isBff to false, passing no mgConfig and using a
 * retry count of 0. The context comes from the application singleton rather than a parameter. It
 * is used to fetch the advertising ID on Dispatchers.Default, and that ID is combined with the
 * login state into the tracking ID sent with the request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.AdvertisingIdCoroutine
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import config2.SearchServiceConfig

suspend fun tokenSearchCoroutine(
    repository: BloomreachSearchRepository,
    response: String,
    searchServiceConfig: SearchServiceConfig,
    search: CatalogueSearchQuery,
    callback: ResultCallback,
    hitsPerPage: Int?,
    searchPerformanceTrace: Trace
) {
    val context = MainApplication.Companion.getApplication().applicationContext
    suspend fun internalAdvertisingId() = withContext(Dispatchers.Default) {
        return@withContext AdvertisingIdCoroutine(context).getAdvertisingId()
    }
    val advertisingId = internalAdvertisingId()

    val trackingId = BloomreachSearchRepository.buildTrackingId(
        advertisingId,
        LoginHelperHolder.getInstance().isLoggedIn()
    )
    // The repository reports results and errors to callback, and this function returns nothing.
    repository.sendSearchRequest(
        isBff = false,
        token = response,
        mgConfig = null,
        searchConfig = searchServiceConfig,
        query = search,
        callback = callback,
        hitsPerPage = hitsPerPage,
        trace = searchPerformanceTrace,
        pixelId = trackingId,
        retryCount = 0
    )
}
