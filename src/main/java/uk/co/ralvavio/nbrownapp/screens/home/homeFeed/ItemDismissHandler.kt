/*
 * Removes the given home feed item from the adapter when invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ItemDismissHandler(private val adapter: HomeFeedAdapter) : (HomeScreenItem) -> Unit {
    override fun invoke(item: HomeScreenItem) {
        adapter.removeItem(item)
    }
}
