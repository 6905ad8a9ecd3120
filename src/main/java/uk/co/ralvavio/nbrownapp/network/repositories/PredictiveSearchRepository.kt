package uk.co.ralvavio.nbrownapp.network.repositories

import com.google.gson.Gson
import checkout.ApiClientFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pn.Logger
import predictive.PredictiveResponse
import predictive.PredictiveUrl
import analytics.AnalyticsProvider
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.UrlFetchApi
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchSuggestion

/**
 * Fetches predictive search suggestions and hands the result to a ResultCallback, switching to
 * Dispatchers.Main for every outcome and timing the request with mPulse.
 */
class PredictiveSearchRepository {

    private val analyticsHelper = AnalyticsProvider.getInstance()
    private val remoteConfig = RepositoryAccessor.getRepository()

    /**
     * execute() blocks, so this should be called from a background dispatcher. Only the callback
     * invocation itself moves to the main thread.
     */
    suspend fun searchPredictive(query: String, callback: ResultCallback) {
        //mpulse tracker and start the timer
        val mpTimeObject = MPulseAnalyticsHelper.startTimer("br_search")

        //get the bloomreach service
        val bloomreachService = ApiClientFactory.createService(
            UrlFetchApi::class.java,
            buildPredictiveSearchUrl(query)
        )

        try {
            val bloomreachResponse = bloomreachService
                .fetchUrl(buildPredictiveSearchUrl(query))
                .execute()

            // The timer is stopped only on success. Every other path cancels it, so failed or
            // thrown requests are never recorded as timings.
            if (bloomreachResponse.raw().isSuccessful) {
                MPulseAnalyticsHelper.stopTimer(mpTimeObject)

                //transform response to generic search result
                val within = bloomreachResponse.body() as PredictiveResponse?
                val possValue = within?.response?.suggestions
                // A null body or missing suggestions gives an empty list, which is still delivered
                // as a success.
                val makesList1: List<SearchSuggestion> = possValue?.map {
                    SearchSuggestion(it.q)
                } ?: emptyList()
                kotlinx.coroutines.withContext(
                    kotlinx.coroutines.Dispatchers.Main,
                    DeliverSuccessCoroutine@{
                        DeliverSuccessCoroutine(callback, makesList1)()
                    })
            } else {
                MPulseAnalyticsHelper.cancelTimer(mpTimeObject)
                Logger.d("predictive search failed. ${bloomreachResponse.raw().message()}, ${bloomreachResponse.raw().code()}")
                kotlinx.coroutines.withContext(
                    kotlinx.coroutines.Dispatchers.Main,
                    ResponseErrorNotifier@{
                        ResponseErrorNotifier(callback, bloomreachResponse)()
                    })
            }
        } catch (e: Exception) {
            Logger.e(e)
            MPulseAnalyticsHelper.cancelTimer(mpTimeObject)
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.Main,
                ConnectionFailedNotifier@{
                    ConnectionFailedNotifier(callback)()
                })
        }
    }

    private fun buildPredictiveSearchUrl(query: String): String {
        // A missing instance id is only logged and the request still goes ahead. The id feeds
        // request_id and nothing else.
        var unique = AnalyticsProvider.instance?.firebaseAnalytics?.getFirebaseInstanceId()

        if (unique.isNullOrEmpty()) {
            Logger.d("Failed to get unique id for bloomreach request")
        }

        // The timestamp makes request_id differ between calls from the same install. It is sent as
        // "<id>-ANDROID-<dd-MM-yyyy-HH:mm:ss:sss>".
        val extra = SimpleDateFormat("dd-MM-yyyy-HH:mm:ss:sss", Locale.ENGLISH).format(Date())
        val combinedUnique = unique + "-ANDROID-" + extra

        // "predictiveSearchConfig" must hold PredictiveUrl JSON. It supplies every URL part except
        // request_id and q.
        val predictiveUrlString = remoteConfig.remoteConfig.getString("predictiveSearchConfig")
        val predictiveSearchUrl = Gson().fromJson(predictiveUrlString, PredictiveUrl::class.java)

        val url = StringBuilder()

        // path is appended straight after host, so it has to begin with "/".
        url.append(predictiveSearchUrl.scheme)
                .append("://")
                .append(predictiveSearchUrl.host)
                .append(predictiveSearchUrl.path)
                .append("?account_id=")
                .append(predictiveSearchUrl.accountId)
                .append("&request_type=")
                .append(predictiveSearchUrl.requestType)
                .append("&domain_key=")
                .append(predictiveSearchUrl.domainKey)
                .append("&request_id=")
                .append(combinedUnique)
                .append("&q=")
                .append(query)
                .append("&url=")
                .append(predictiveSearchUrl.url)

        return url.toString()

    }
}
