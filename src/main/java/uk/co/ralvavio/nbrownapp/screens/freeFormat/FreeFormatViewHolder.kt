/*
 * Binds a single call-to-action row: once banners are loaded, it shows the item's title on a white
 * background and passes the item to onCallToAction on tap.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallToActionBinding
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerCallback

class FreeFormatViewHolder(
    private val binding: CallToActionBinding,
    val onCallToAction: (HomeScreenItem) -> Unit
) : RecyclerView.ViewHolder(binding.root), BannerCallback {

    override fun onBannersLoaded(item: HomeScreenItem) {
        with(binding) {
            callToActionButton.text = item.title
            root.setBackgroundColor(root.context.getColor(ColorResourceIds.nb_white))
            // The listener captures this item, replacing any earlier listener when the holder is
            // rebound.
            callToActionButton.setOnClickListener { onCallToAction(item) }
        }
    }

}
