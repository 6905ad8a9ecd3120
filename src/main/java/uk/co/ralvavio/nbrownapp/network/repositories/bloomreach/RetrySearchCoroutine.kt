/*
 * Runs a search again through fetchSearchResults with a retry count one lower than the one
 * received. For example, a count of 1 is fetched again with a count of 0.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

internal suspend fun BloomreachSearchRepository.retrySearchCoroutine(search: CatalogueSearchQuery, callback: ResultCallback, hitsPerPage: Int?, retryCnt: Int) {
    BloomreachSearchRepository.fetchSearchResults(this, search, callback, hitsPerPage, retryCnt - 1)
}
