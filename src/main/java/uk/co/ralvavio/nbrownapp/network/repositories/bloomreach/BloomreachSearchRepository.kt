/*
 * Builds and sends product search requests driven by a JSON search config read from remote config.
 * runSearch parses that config, starts a performance trace and requests an OAuth token, handing
 * TokenCallback the repository, config, query, callback, page size and trace. fetchSearchResults
 * takes the BFF route, also needing mobile gateway config, and runs a SafetyNet attestation whose
 * BffSearchCallback carries that state plus a retry count. sendSearchRequest turns a token, config
 * and query into a request URI and hands SearchService a SearchResponseCallback with the trace,
 * retry count and query. Config failures reach the caller's ResultCallback as a general error
 * posted to the main dispatcher.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.AnalyticsErrorLogger
import android.net.Uri
import app.brand.BrandHelper
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import config2.SearchServiceConfig
import config2.ServiceEndpoint
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.prefs.SafetyNetAttestation
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.SafetyNetRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.services.OAuthTokenService
import uk.co.ralvavio.nbrownapp.network.services.SearchService

class BloomreachSearchRepository(productTextFormatter: PriceTextFormatter) {

    /* requests the access token used for search requests */
    private val trackingService: OAuthTokenService = OAuthTokenService()

    /* sends the search requests */
    private val searchService: SearchService = SearchService(productTextFormatter)

    /**
     * Non-BFF entry point: Gson gives null for an empty config string, and then a general error is
     * reported before any trace or token request starts.
     */
    suspend fun runSearch(query: CatalogueSearchQuery, callback: ResultCallback, hitsPerPage: Int?) {
        val searchConfigJson = RepositoryAccessor.repository.remoteConfig.getString("searchConfig")
        val searchConfig = Gson().fromJson(searchConfigJson, SearchServiceConfig::class.java)
        if (null == searchConfig) {
            // Posted in a new main-dispatcher coroutine, so it may arrive after this function has
            // returned.
            CoroutineScope(Dispatchers.Main).launch {
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
            return
        }

        // Started before the token request, so the traced time includes the token fetch; the trace
        // is passed on, not stopped here.
        val trace = FirebasePerformance.getInstance().newTrace("search_service_request").apply { start() }

        trackingService.fetchToken(searchConfig.oAuth, TokenCallback(this@BloomreachSearchRepository, searchConfig, query, callback, hitsPerPage, trace))
    }

    /**
     * The gateway base is used only when isBff is true and mgConfig is non-null; with mgConfig
     * null the searchConfig host is used, yet the BFF query parameters are still added.
     */
    suspend fun sendSearchRequest(isBff: Boolean, token: String, mgConfig: ServiceEndpoint?, searchConfig: SearchServiceConfig, query: CatalogueSearchQuery, callback: ResultCallback, hitsPerPage: Int?, trace: Trace?, pixelId: String, retryCount: Int) {
        val searchBaseUri = if (isBff && null != mgConfig) {
            UrlUtils.appendTrailingSlash(mgConfig.scheme + "://" + mgConfig.host + ":" + mgConfig.port + mgConfig.path) + "search-service/"
        } else {
            searchConfig.scheme + "://" + searchConfig.host + ":" + searchConfig.port + searchConfig.path
        }

        var currentRelativeUrl = ""
        if (null != query.searchUrl && query.searchUrl!!.isNotEmpty()) {
            if (!query.searchUrl!!.startsWith("/")) {
                // This writes back to the caller's query, so the slash stays on it and the prefix
                // check further down sees it.
                query.searchUrl = "/" + query.searchUrl
            }
            // replace drops every occurrence of categoryPrefix, not only the leading one; with
            // prefix /c, /c/dresses becomes /dresses.
            if ((query.searchUrl ?: "").startsWith(searchConfig.categoryPrefix)) {
                // remove the category prefix so that we're left with just the category segments path as is
                currentRelativeUrl = query.searchUrl!!.replace(searchConfig.categoryPrefix, "")
            } else {
                currentRelativeUrl = query.searchUrl ?: ""
            }
        } else {
            if (query.searchTerm.isNotEmpty()) {
                // The term goes in raw: prefix /search and term red dress give /search?text=red
                // dress.
                currentRelativeUrl = searchConfig.searchPrefix + "?text=" + query.searchTerm
            } else {
                // Only logged; the request still goes out with an empty relative URL.
                Logger2.d("invalid search query, no search term or url provided")
            }
        }

        // the relative url is only encoded for non-BFF requests
        if (!isBff) {
            // Form encoding turns /search?text=red dress into %2Fsearch%3Ftext%3Dred+dress; BFF
            // requests skip it because appendQueryParameter encodes the value when it is added.
            currentRelativeUrl = URLEncoder.encode(currentRelativeUrl, "utf-8")
        }

        val baseSite = searchConfig.baseSite

        val currentFullUrl = searchConfig.currentFullUrl

        // by default, searchConfig contains the selected products per page
        // however, this can be overridden by the caller
        val selectedProductsPerPage = hitsPerPage ?: searchConfig.selectedProductsPerPage

        // default searchPrefix but can be overridden if the search url starts with the category prefix
        var searchPrefix = query.searchUrl ?: ""
        searchPrefix = if (searchPrefix.startsWith(searchConfig.categoryPrefix)) searchConfig.categoryPrefix else searchConfig.searchPrefix

        // The non-BFF tail is joined after build() as plain text, so the relative URL encoded
        // above is not encoded twice, while currentFullUrl and prefix are added unencoded.
        val searchEncodedUri = Uri.parse(searchBaseUri).buildUpon().apply {
            // append bff specific info here
            if (isBff) {
                appendQueryParameter("deviceId", SafetyNetAttestation.deviceId)
                appendQueryParameter("deviceType", "android")
                appendQueryParameter("brand", BrandHelper.getCurrentBrandCode())
                appendQueryParameter("currentRelativeUrl", currentRelativeUrl)
                appendQueryParameter("currentFullUrl", currentFullUrl)
                appendQueryParameter("prefix", searchPrefix)
            }
            appendQueryParameter("referrerFullUrl", "string")
            appendQueryParameter("bloomreachPixelId", pixelId)
            appendQueryParameter("baseSite", baseSite)
            appendQueryParameter("selectedProductsPerPage", selectedProductsPerPage.toString())
        }.build().toString() + (if (!isBff) "&currentRelativeUrl=${currentRelativeUrl}&currentFullUrl=${currentFullUrl}&prefix=${searchPrefix}" else "")

        // SearchResponseCallback gets the same query, config, page size, isBff flag and retryCount
        // as this request, along with the trace and the caller's callback.
        searchService.search(
            isBff, searchEncodedUri, token,
            SearchResponseCallback(
                trace,
                callback,
                this@BloomreachSearchRepository,
                searchConfig,
                hitsPerPage,
                isBff,
                retryCount,
                query
            ), retryCount
        )
    }

    companion object {

        /**
         * For example, advertisingId abc on a first visit gives uid=abc:v=app:ts=0:hc=2, otherwise
         * hc=1; ts is fixed at 0.
         */
        fun buildTrackingId(advertisingId: String, isFirstVisit: Boolean): String {
            return "uid=" + advertisingId + ":v=app:ts=0:hc=" + (if(isFirstVisit) "2" else "1")
        }

        /**
         * BFF entry point: needs both remote search config and mobile gateway config, then leaves
         * what follows to the BffSearchCallback passed to the SafetyNet attestation.
         */
        suspend fun fetchSearchResults(
            repository: BloomreachSearchRepository,
            query: CatalogueSearchQuery,
            callback: ResultCallback,
            hitsPerPage: Int?,
            retryCount: Int
        ) {
            val remoteConfigSearchConfig = RepositoryAccessor.repository.remoteConfig.getString("searchConfig")
            val mgConfig = RepositoryAccessor.repository.getMobileGatewayConfig(true)

            // Unlike runSearch, this tests the raw string for emptiness rather than the parsed
            // result, and also logs a non-fatal analytics event.
            if (remoteConfigSearchConfig.isEmpty() || null == mgConfig) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                }
                // need to log this error to analytics
                AnalyticsErrorLogger.logNonFatal("search_service_error", "Warning",
                    Exception("Request fail with empty config , isBff: true")
                )
                return
            }

            val searchConfig = Gson().fromJson(remoteConfigSearchConfig, SearchServiceConfig::class.java)

            // Started before attestation, so its time includes the SafetyNet step.
            val trace = FirebasePerformance.getInstance().newTrace("search_service_request").apply { start() }

            val context = AppAccess.application.applicationContext

            SafetyNetRepositoryFactory
                .createRepository(true).runAttestation(
                    context,
                    BffSearchCallback(context, repository, mgConfig, searchConfig, query, callback, hitsPerPage, trace, retryCount),
                    pageType = PageType.PLP
                )
        }

    }
}
