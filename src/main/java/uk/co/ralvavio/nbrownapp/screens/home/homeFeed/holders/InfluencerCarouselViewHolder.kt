/*
 * Binds a CMS item into an influencer carousel. The content description, title and optional
 * subtitle are set first. With at least one child, the row is shown and a new ImageAssetAdapter is
 * built from the children. With none, the row is hidden. A tap on a tile reports
 * influencer_carousel_click for that child and tracks a promotion select.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import analytics.AnalyticsProvider
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfluencerCarouselBinding
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.influencer.ImageAssetAdapter
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerItem

/**
 * Allows the home screen to present a simple carousel with the out-of-box infrastructure
 * I.e. ImageAssetAdapter + InfluencerItem
 */
class InfluencerCarouselViewHolder(val binding: InfluencerCarouselBinding, private val view: HsInfluencerImageCarouselView, private val onItemClick: (item: HomeScreenItem, AnalyticsEventData) -> Unit, private val baseCMSUrl: String): RecyclerView.ViewHolder(binding.rootView), BannerCallback {
    override fun onBannersLoaded(item: HomeScreenItem) {
        itemView.contentDescription = item.altText
        // Title
        with(binding) {
            title.text = item.title
            // Subtitle
            if (item.subtitle?.isNotEmpty() == true) {
                subtitle.text = item.subtitle
                subtitle.visibility = View.VISIBLE
            } else {
                subtitle.visibility = View.GONE
            }
        }
        if (item.children?.isNotEmpty() == true) {
            binding.rootView.visibility = View.VISIBLE
            // List: Convert from Children
            val list = item.children.map {
                // Unlike the image carousel, the image path is always prefixed with the base CMS
                // URL, with no check for an absolute URL.
                val imageUrl = "$baseCMSUrl/${it.imageFile}"
                InfluencerItem(it.title, it.subtitle, it.content, imageUrl)
            }
            // The adapter is replaced on every bind. Its list is a map of children in order, so
            // the adapter position indexes item.children directly. The event gets the one-based
            // position while promotion tracking gets the zero-based one.
            view.recyclerView.adapter = ImageAssetAdapter(list) { position: Int ->
                val child = item.children[position]
                onItemClick(child, AnalyticsEventData("influencer_carousel_click", positionInCarousel = position + 1, campaignTitle = item.campaignName, type = item.itemType, influencerName = child.title, influencerSubtitle = child.subtitle))
                AnalyticsProvider.getInstance().trackPromotionSelect(item.campaignData?.promotionId ?: "", item.campaignData?.promotionName ?: "", item.itemType.toString(), item.title ?: "", position, null)
            }
        } else {
            // Hide it if no children to show
            binding.rootView.visibility = View.GONE
        }
    }
}
