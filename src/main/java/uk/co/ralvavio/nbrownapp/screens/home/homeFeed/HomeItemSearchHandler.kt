/*
 * Starts the search that fills one carousel item. An item with a relative URL gets a catalogue
 * search with page size 20, launched in a main scope, and the reply goes to
 * BloomreachSearchCallback. An item with a null or empty URL is removed at once.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.searchCoroutine
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class HomeItemSearchHandler(private val adapter: HomeFeedAdapter) :
    (HomeScreenItem) -> Unit {
    override fun invoke(item: HomeScreenItem) {
        // This runs before the URL check, so it also happens for items that get removed.
        item.markProductsFetched()
        val relativeUrl = item.relativeUrl
        val defaultPageSize = 20
        if (relativeUrl != null && relativeUrl.isNotEmpty()) {
            val query = CatalogueSearchQuery(searchUrl = item.relativeUrl)
            MainScope().launch {
                searchCoroutine(adapter.searchServiceRepository, query, BloomreachSearchCallback(adapter, item), defaultPageSize)
            }
        } else {
            adapter.removeItem(item)
        }
    }
}
