/*
 * Sends a BFF search once a token is in hand. It first looks up the advertising ID on
 * Dispatchers.Default and combines it with the current login state into a tracking ID. It then
 * calls sendSearchRequest with isBff set to true, the BFF endpoint and the caller's retry count.
 * The repository delivers results and errors straight to the given callback, and nothing comes
 * back through this function.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import android.content.Context
import app.content.model.CatalogueSearchResponseObject
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.helpers.AdvertisingIdCoroutine
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import config2.ServiceEndpoint
import config2.SearchServiceConfig

suspend fun retrySearchCoroutine2(
    context: Context,
    repository: BloomreachSearchRepository,
    response: String,
    bffConfig: ServiceEndpoint,
    searchServiceConfig: SearchServiceConfig,
    search: CatalogueSearchQuery,
    callback: ResultCallback,
    hitsPerPage: Int?,
    searchPerformanceTrace: Trace,
    retryCount: Int
) {
    suspend fun internalAdvertisingId() = withContext(Dispatchers.Default) {
        return@withContext AdvertisingIdCoroutine(context).getAdvertisingId()
    }
    // This suspends until the lookup finishes, so the request below never starts without the ID.
    val advertisingId = internalAdvertisingId()

    val trackingId = BloomreachSearchRepository.buildTrackingId(
        advertisingId,
        LoginHelperHolder.getInstance().isLoggedIn()
    )
    // The response string is sent as the token, and the BFF endpoint config fills the repository's
    // mgConfig slot.
    repository.sendSearchRequest(
        isBff = true,
        token = response,
        mgConfig = bffConfig,
        searchConfig = searchServiceConfig,
        query = search,
        callback = callback,
        hitsPerPage = hitsPerPage,
        trace = searchPerformanceTrace,
        pixelId = trackingId,
        retryCount = retryCount
    )
}
