/*
 * Holds the search settings until a token arrives and then starts the BFF search. onSuccess treats
 * the payload as the token and passes it, with every stored value, to retrySearchCoroutine2 on
 * Dispatchers.Default. onError switches to Dispatchers.Main so that errorReportCoroutine can
 * translate the code before it reaches the wrapped callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import android.content.Context
import app.content.model.CatalogueSearchResponseObject
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import config2.ServiceEndpoint
import config2.SearchServiceConfig

class BffSearchCallback(
    private val context: Context,
    private val repository: BloomreachSearchRepository,
    private val bffConfig: ServiceEndpoint,
    private val searchServiceConfig: SearchServiceConfig,
    private val search: CatalogueSearchQuery,
    private val callback: ResultCallback,
    private val hitsPerPage: Int?,
    private val searchPerformanceTrace: Trace,
    private val retryCount: Int
) : ResultCallback {

    override fun onError(errorCode: Int, message: String?) {
        // The wrapped callback receives its error on the main dispatcher, whichever thread
        // reported the failure.
        CoroutineScope(Dispatchers.Main).launch {
            errorReportCoroutine(
                errorCode,
                callback,
                message
            )
        }
    }

    override fun onSuccess(data: Any?) {
        // The payload must be a String: null or any other type makes this cast throw, and no
        // search starts.
        val response = data as String
        CoroutineScope(Dispatchers.Default).launch {
            // retryCount is passed on unchanged, so whoever builds this callback sets the retry
            // budget.
            retrySearchCoroutine2(
                context,
                repository,
                response,
                bffConfig,
                searchServiceConfig,
                search,
                callback,
                hitsPerPage,
                searchPerformanceTrace,
                retryCount
            )
        }
    }

}
