/*
 * Binds one CMS home screen item into a home feed banner row. onBannersLoaded shows the row and
 * shows the gradient and call-to-action title only when there is call-to-action text. It may log a
 * view_promotion event, then loads the banner image through Glide. When the item's action type is
 * linkable, a tap on the row goes to onBannerClick with a home_screen_banner_click event.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import analytics.AnalyticsProvider
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import app.databinding.BannerBinding
import app.ui.components.ImageTransforms
import android.os.Bundle
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class BannerViewHolder(val binding: BannerBinding, val onBannerClick: (item: HomeScreenItem, AnalyticsEventData) -> Unit, private val screenName: String) : RecyclerView.ViewHolder(binding.root), BannerCallback {

    /** Receives a link clicked on the banner; with none set, the click is ignored. */
    var onLinkClick: (String) -> Unit = {}

    override fun onBannersLoaded(item: HomeScreenItem) {
        with(binding) {
            root.visibility = View.VISIBLE
            // Both branches set the gradient and title visibility, so a recycled holder never
            // keeps these from an earlier item.
            if (item.callToAction.isNullOrEmpty()) {
                bannerGradient.visibility = View.GONE
                bannerTitle.visibility = View.GONE
            } else {
                bannerGradient.visibility = View.VISIBLE
                bannerTitle.visibility = View.VISIBLE
                bannerTitle.text = item.callToAction
            }

            root.contentDescription = item.altText

            // The event fires only when remote config enables campaign tracking and isTracked is
            // exactly false. A null campaignData makes the comparison null, so items without
            // campaign data are never logged. markTracked runs before the event is logged.
            if (RepositoryAccessor.getRepository().remoteConfig.getBoolean("campaignTrackingEnabled") && item.campaignData?.isTracked == false) {
                item.campaignData.markTracked()

                // promotion view event
                val analyticsProvider = AnalyticsProvider.getInstance()
                val promotionId = item.campaignData.promotionId
                val promotionName = item.campaignData.promotionName
                val creativeSlot = item.itemType.toString()
                val creativeName = item.title ?: ""
                val params = Bundle()
                params.putString("promotion_id", promotionId)
                params.putString("promotion_name", promotionName)
                params.putString("creative_name", creativeName)
                params.putString("creative_slot", creativeSlot)
                params.putString("location_id", screenName)
                analyticsProvider.logEvent(params, "view_promotion")
            }

            // A null result from withBaseUrl becomes an empty string, so Glide always receives a
            // non-null model.
            val url: String = UrlHelper.withBaseUrl(item.imageFile) ?: ""
            val context = root.context
            Glide.with(root.context)
                .load(url)
                .transform(RoundedCorners(16))
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).dontAnimate())
                .listener(BannerImageListener(this@BannerViewHolder))
                .into(bannerImage)

            //action click listener
            if (isLinkable(item)) {
                root.setOnClickListener {
                    onBannerClick(item, AnalyticsEventData("home_screen_banner_click"))
                }
            }

            // This is set after the listener because setOnClickListener also makes a view
            // clickable; this line turns that back off for items that are not linkable.
            root.isClickable = isLinkable(item)
        }
    }

    companion object {
        const val viewType = 0

        /**
         * True only for the four listed action types when action is not the literal "None". For
         * example, "weblink" with action "None" gives false, while "query" with any other action
         * gives true.
         */
        private fun isLinkable(item: HomeScreenItem): Boolean =
            (item.actionType == "freeText" ||
                    item.actionType == "query" ||
                    item.actionType == "weblink" ||
                    item.actionType == "deeplink") && item.action != "None"
    }
}
