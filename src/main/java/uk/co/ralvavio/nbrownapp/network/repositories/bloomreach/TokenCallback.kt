/*
 * Receives the outcome of a token request for the non-BFF search. On failure it logs the error,
 * forwards it to the wrapped callback and tracks the code through MPulseEvents. On success it
 * starts tokenSearchCoroutine on Dispatchers.Default with the token and the stored query settings.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import analytics.MPulseEvents
import config2.SearchServiceConfig
import logging.Logger2

class TokenCallback(
    private val repository: BloomreachSearchRepository,
    private val searchServiceConfig: SearchServiceConfig,
    private val search: CatalogueSearchQuery,
    private val callback: ResultCallback,
    private val hitsPerPage: Int?,
    private val searchPerformanceTrace: Trace
) : ResultCallback {
    override fun onError(errorCode: Int, message: String?) {
        Logger2.d("Failed to retrieve oAuth token")
        // The caller is told before tracking runs, so it already has the error even if tracking
        // throws.
        callback.onError(errorCode, message)
        MPulseEvents.trackImageCode(errorCode)
    }

    override fun onSuccess(data: Any?) {
        // A null or non-String payload makes this cast throw, and no search is started.
        val response = data as String
        CoroutineScope(Dispatchers.Default).launch {
            tokenSearchCoroutine(repository,
                response,
                searchServiceConfig,
                search,
                callback,
                hitsPerPage,
                searchPerformanceTrace)
        }
    }

}
