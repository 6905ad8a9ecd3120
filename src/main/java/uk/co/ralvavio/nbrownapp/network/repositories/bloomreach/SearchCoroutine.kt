/*
 * Picks the search route from remote config. If the mobile gateway is enabled, the query goes
 * through fetchSearchResults; otherwise it goes straight to runSearch.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import app.content.model.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

suspend fun searchCoroutine(
    repository: BloomreachSearchRepository,
    search: CatalogueSearchQuery,
    callback: ResultCallback,
    hitsPerPage: Int?
) {
    // The flag is read on every call, so a config change affects the next search.
    if (RemoteConfigRepository.Companion.getRepository().isMobileGatewayEnabled())
        BloomreachSearchRepository.fetchSearchResults(repository, search, callback, hitsPerPage, 1)
    else
        repository.runSearch(search, callback, hitsPerPage)
}
