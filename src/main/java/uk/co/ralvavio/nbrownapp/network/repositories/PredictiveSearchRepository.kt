/*
 * Fetches predictive search suggestions for a query and delivers them through a ResultCallback on
 * the main thread. searchPredictive builds the request URL from the predictiveSearchConfig remote
 * config JSON, the Firebase app instance id and a timestamp. It then creates a UrlFetchApi client
 * based on that URL's directory and runs the call synchronously. On success, each suggestion's q
 * becomes a SearchSuggestion for DeliverSuccessCoroutine. An unsuccessful response goes to
 * ResponseErrorNotifier, and any exception goes to ConnectionFailedNotifier. The mPulse timer is
 * stopped only on success and is cancelled on both failure paths.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import com.google.gson.Gson
import checkout.ApiClientFactory
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pn.Logger
import predictive.BloomreachPredictiveResponse
import predictive.BloomreachPredictiveUrl
import analytics.AnalyticsProvider
import analytics.FirebaseTracker
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.UrlFetchApi
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchSuggestion

class PredictiveSearchRepository {

    private val analyticsHelper = AnalyticsProvider.getInstance()
    /**
     * Holds the repository object; the URL builder reads remote config through its remoteConfig
     * property.
     */
    private val remoteConfig = RepositoryAccessor.getRepository()

    /**
     * execute() below blocks the calling thread, so this expects to run on a background
     * dispatcher; each result is switched to Main with withContext.
     */
    suspend fun searchPredictive(query: String, callback: ResultCallback) {
        //mpulse tracker and start the timer
        val mpTimeObject = MPulseEvents.startTimer2("br_search")

        try {
        //get the bloomreach service
        // fetchUrl takes the full URL, so the base is only the part Retrofit accepts (ending in "/").
        val bloomreachService = ApiClientFactory.createService(
            UrlFetchApi::class.java,
            buildPredictiveSearchUrl(query).substringBefore("?").substringBeforeLast("/") + "/"
        ) as UrlFetchApi

            // The URL is built a second time here, so its request_id timestamp differs from the
            // one used for the base; only this one is sent.
            val bloomreachResponse = bloomreachService
                .fetchUrl(buildPredictiveSearchUrl(query))
                .execute()

            if (bloomreachResponse.raw().isSuccessful) {
                MPulseEvents.stopTimer(mpTimeObject)

                //transform response to generic search result
                val within = bloomreachResponse.body() as BloomreachPredictiveResponse?
                val possValue = within?.response?.suggestions
                val makesList1: List<SearchSuggestion> = possValue?.map {
                    SearchSuggestion(it.q)
                } ?: emptyList()
                // withContext suspends until delivery on the main thread finishes, so
                // searchPredictive returns only after the callback has run.
                kotlinx.coroutines.withContext(
                    kotlinx.coroutines.Dispatchers.Main,
                    DeliverSuccessCoroutine@{
                        DeliverSuccessCoroutine(callback, makesList1)()
                    })
            } else {
                MPulseEvents.cancelTimer(mpTimeObject)
                Logger.d("predictive search failed. ${bloomreachResponse.raw().message}, ${bloomreachResponse.raw().code}")
                kotlinx.coroutines.withContext(
                    kotlinx.coroutines.Dispatchers.Main,
                    ResponseErrorNotifier@{
                        ResponseErrorNotifier(callback, bloomreachResponse)()
                    })
            }
        } catch (e: Exception) {
            // Failures while reading the config, building the URL or client, or in the call itself
            // all end here and are reported as a connection failure.
            Logger.e(e)
            MPulseEvents.cancelTimer(mpTimeObject)
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.Main,
                ConnectionFailedNotifier@{
                    ConnectionFailedNotifier(callback)()
                })
        }
    }

    private fun buildPredictiveSearchUrl(query: String): String {
        // The id is used only if its task has already completed successfully; nothing waits for
        // it, so an early call gets null.
        var unique: String? = FirebaseTracker.instance?.firebaseAnalytics?.appInstanceId?.takeIf { it.isComplete && it.isSuccessful }?.result

        // A missing id is only logged and the request still goes out; a null id appears as the
        // text "null" in request_id after the concatenation below.
        if (unique.isNullOrEmpty()) {
            Logger.d("Failed to get unique id for bloomreach request")
        }

        // The timestamp makes request_id differ between calls from the same install. It is sent as
        // "<id>-ANDROID-<dd-MM-yyyy-HH:mm:ss:SSS>".
        val extra = SimpleDateFormat("dd-MM-yyyy-HH:mm:ss:SSS", Locale.ENGLISH).format(Date())
        val combinedUnique = unique + "-ANDROID-" + extra

        val predictiveUrlString = remoteConfig.remoteConfig.getString("predictiveSearchConfig")
        // Config fields are appended below as they are, so a missing field appears as "null" in
        // the URL.
        val predictiveSearchUrl = Gson().fromJson(predictiveUrlString, BloomreachPredictiveUrl::class.java)

        val url = StringBuilder()

        // Only the query is URL-encoded, so "red dress" is sent as q=red+dress, while the config
        // values are appended without encoding.
        url.append(predictiveSearchUrl.scheme)
                .append("://")
                .append(predictiveSearchUrl.host)
                .append(predictiveSearchUrl.path)
                .append("?account_id=")
                .append(predictiveSearchUrl.account_id)
                .append("&request_type=")
                .append(predictiveSearchUrl.request_type)
                .append("&domain_key=")
                .append(predictiveSearchUrl.domain_key)
                .append("&request_id=")
                .append(combinedUnique)
                .append("&q=")
                .append(URLEncoder.encode(query, "UTF-8"))
                .append("&url=")
                .append(predictiveSearchUrl.url)

        return url.toString()

    }
}
