/*
 * Handles the catalogue search reply for one carousel item. An error removes the item from the
 * adapter. A success first strips the placeholder tiles, then either removes the item or appends
 * the results and redraws only that item's row.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.content.model.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.helpers.ApiCallback
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class BloomreachSearchCallback(val adapter: HomeFeedAdapter, val item: HomeScreenItem) :
    ApiCallback {
    override fun onError(errorCode: Int, message: String) {
        adapter.removeItem(item)
    }

    override fun onSuccess(data: Any?) {
        val response = data as CatalogueSearchResponseObject
        // drop the placeholder tiles before adding the results
        item.productTiles.removeIf(FunctionPredicate(BannerTypeFilter, 0))
        val newItems = response.productTileModels
        when {
            // Two results remove the whole carousel, while three or more are kept.
            newItems.size < 3 -> {
                adapter.removeItem(item)
            }
            else -> {
                item.productTiles.addAll(newItems)
                adapter.notifyItemChanged(adapter.differ.currentList.indexOf(item))
            }
        }
    }
}
