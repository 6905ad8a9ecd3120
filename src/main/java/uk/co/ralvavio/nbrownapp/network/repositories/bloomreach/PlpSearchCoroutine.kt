/*
 * Starts a product-listing search for a home-feed item and shows placeholders first. The callback
 * must be a BloomreachSearchCallback, because its adapter and item are read. Any other ApiCallback
 * type throws a ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bloomreach

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ApiCallback
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.BloomreachSearchCallback
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedAdapter
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.placeholderLoader

internal suspend fun BloomreachSearchRepository.plpSearchCoroutine(callback: ApiCallback, search: CatalogueSearchQuery, hitsPerPage: Int?) {

    (callback as BloomreachSearchCallback).let {
        it.adapter
    }.let { adapter: HomeFeedAdapter ->
        CoroutineScope(Dispatchers.Main).launch {
            placeholderLoader(callback.item, adapter)
        }
    }

    RemoteConfigRepository.getRepository().let {
        // The gateway path passes a retry count of 1. The other path calls runSearch with no
        // count.
        if (it.isMobileGatewayEnabled()) {
            BloomreachSearchRepository.fetchSearchResults(this, search, callback, hitsPerPage, 1)
        } else {
            runSearch(search, callback, hitsPerPage)
        }
    }
}
