/*
 * Shows a home-feed entry as a video banner, with an optional call-to-action title over a
 * gradient. It hides the row when the entry has no video.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import android.view.View

import app.ui.components.VideoBannerViewHolder
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class TitleDescriptionViewHolder(itemView: View) : VideoBannerViewHolder(itemView), BannerCallback {
    var screenName: String? = null

    override fun onBannersLoaded(item: HomeScreenItem) {
        val callToAction = item.callToAction
        // Null or empty text hides both the gradient and the title, so no bare gradient is left
        // showing.
        if (callToAction.isNullOrEmpty()) {
            binding.viVideoBannerGradient.visibility = View.GONE
            binding.tvVideoBannerTitle.visibility = View.GONE
        } else {
            binding.viVideoBannerGradient.visibility = View.VISIBLE
            binding.tvVideoBannerTitle.visibility = View.VISIBLE
            binding.tvVideoBannerTitle.text = callToAction
        }
        binding.vvVideo.contentDescription = item.altText
        analyticsSource = item.campaignName
        // Without a video the row is hidden and bind is never called.
        if (item.video == null) {
            itemView.visibility = View.GONE
        } else {
            bind(item.video!!)
        }
    }
}
