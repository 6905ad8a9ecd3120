/*
 * Holds a dummy home page row whose banner binding does nothing, so the row keeps its inflated
 * layout whatever item it receives.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDummyHomePageBinding
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class EmptyViewHolder(binding: ItemDummyHomePageBinding) : RecyclerView.ViewHolder(binding.rootView), BannerCallback {

    override fun onBannersLoaded(item: HomeScreenItem) {
        // do nothing
    }
}
