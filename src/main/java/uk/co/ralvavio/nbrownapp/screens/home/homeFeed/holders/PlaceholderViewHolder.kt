/*
 * A row holder whose banner binding does nothing, so its view stays exactly as passed in.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BannerCallback {

    override fun onBannersLoaded(item: HomeScreenItem) {
        // do nothing
    }
}
