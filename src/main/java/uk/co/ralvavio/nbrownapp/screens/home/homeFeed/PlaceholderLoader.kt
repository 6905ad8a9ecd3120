/*
 * Appends four blank type-8 tiles to the item's product list. That is the type BannerTypeFilter
 * matches, so BloomreachSearchCallback can strip them once the results arrive.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

/**
 * Adds placeholder tiles to a carousel item and refreshes its row
 */
class PlaceholderLoader(private val homeScreenItem: HomeScreenItem,
                        private val adapter: HomeFeedAdapter
) {
    fun load() {
        val items = homeScreenItem.productTiles
        val placeholders = ArrayList<Product2>()
        for (i in 0 until 4) {
            placeholders.add(Product2("", "", "", 0.0f, "", "", null, null, false, 0.0f, 0, false, type = 8))
        }
        items.addAll(placeholders)
        // The row to redraw is found by the item's position in the differ's current list.
        adapter.notifyItemChanged(adapter.differ.currentList.indexOf(homeScreenItem))
    }
}
