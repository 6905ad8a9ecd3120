/*
 * Handles the result of a catalogue search. Payload-limit errors may be retried, and other errors
 * are forwarded and tracked. A response with no product tiles but with a redirect URL is followed
 * with a new search. Retries and redirects run in new IO-dispatcher scopes that nothing here
 * cancels.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.content.model.CatalogueSearchResponseObject
import config2.SearchServiceConfig
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

class SearchResponseCallback(
    private val trace: Trace?,
    private val callback: ResultCallback,
    private val repository: BloomreachSearchRepository,
    private val searchServiceConfig: SearchServiceConfig,
    private val hitsPerPage: Int?,
    private val canRetry: Boolean,
    private val retryCount: Int,
    private val search: CatalogueSearchQuery
) : ResultCallback {

    override fun onError(code: Int, message: String?) {
        // A retry needs all three conditions: the payload-limit error code, canRetry and a
        // positive retryCount. With a retryCount of 0, the error goes straight to the caller.
        if (code == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code && canRetry && retryCount > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                repository.retrySearchCoroutine(search, callback, hitsPerPage, retryCount)
            }
        } else {
            callback.onError(code, message)
            MPulseEvents.trackImageCode(code)
        }
    }

    override fun onSuccess(data: Any?) {
        val response = data as CatalogueSearchResponseObject
        response.let {
            // The trace is stopped on every successful response, before any redirect search runs.
            trace?.stop()

            // If any tiles are present, the response is returned even when a redirect URL is also
            // set.
            if (it.productTileModels.isEmpty() && !it.redirectUrl.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    repository.redirectSearchCoroutine(it, searchServiceConfig, callback, hitsPerPage)
                }
            } else {
                // No redirect, return the response
                callback.onSuccess(response)
            }
        }
    }
}
