/*
 * Compares home feed items for DiffUtil, using equals to decide both identity and content. For
 * equal items of type recentlyViewedCarousel or skuCarousel, the false content answer makes
 * DiffUtil report a change, so those rows are rebound on every list update.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import androidx.recyclerview.widget.DiffUtil
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class HomeFeedDiffCallback(
    val adapter: HomeFeedAdapter
) : DiffUtil.ItemCallback<HomeScreenItem>() {

    override fun areContentsTheSame(
oldItem: HomeScreenItem,
        newItem: HomeScreenItem
    ): Boolean {
        // carousel items are never reported as unchanged
        return oldItem == newItem && when {
            newItem.itemType == "recentlyViewedCarousel" -> false
            newItem.itemType == "skuCarousel" -> false
            else -> true
        }
    }

    override fun areItemsTheSame(
        oldItem: HomeScreenItem,
        newItem: HomeScreenItem
    ): Boolean {
        return oldItem == newItem
    }

}
