/*
 * Turns a search response's redirect URL into a new search, or returns an empty result when no
 * category or search path is found in it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.content.model.CatalogueSearchResponseObject
import config2.SearchServiceConfig
import logging.Logger
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

internal suspend fun BloomreachSearchRepository.redirectSearchCoroutine(
    response: CatalogueSearchResponseObject,
    searchServiceConfig: SearchServiceConfig,
    callback: ResultCallback,
    hitsPerPage: Int?
) {
    // check for redirect url here we need to run the search with this url
    val redirectUrl: String? = if (response.redirectUrl?.indexOf(searchServiceConfig.categoryPrefix) ?: -1 != -1) {
        response.redirectUrl?.substring(response.redirectUrl!!.indexOf(searchServiceConfig.categoryPrefix))
    } else if (response.redirectUrl?.indexOf(searchServiceConfig.searchPrefix) ?: -1 != -1) {
        response.redirectUrl?.substring(
            response.redirectUrl!!.indexOf(searchServiceConfig.searchPrefix)
        )
    } else {
        null
    }

    if (redirectUrl?.isNotEmpty() == true) {
        // The new query is built from the redirect path alone, as its searchUrl.
        val newSearch = CatalogueSearchQuery(searchUrl = redirectUrl)
        runSearch(newSearch, callback, hitsPerPage)

    } else {
        Logger.log("Redirect does not contain a plp url")
        // The empty result is delivered on the main thread.
        withContext(Dispatchers.Main) {
            emptySuccessCoroutine(callback)
        }
    }
}
