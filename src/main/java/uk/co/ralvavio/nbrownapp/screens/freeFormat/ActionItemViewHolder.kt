package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.recyclerview.widget.RecyclerView
import app.config.AnalyticsEventData
import app.databinding.LeftCtaBinding
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerCallback

/**
 * View Holder for CTA
 *
 * @property binding LeftCtaBinding
 * @property onCallToAction Analytics event tracking and action on CTA click
 */
class ActionItemViewHolder(val binding: LeftCtaBinding, val onCallToAction: (item: HomeScreenItem, analyticsEventData: AnalyticsEventData, deeplink: String?) -> Unit) : RecyclerView.ViewHolder(binding.rootView), BannerCallback {
    /**
     * Function called when banners loaded
     *
     * @param item CMS response object
     */
    override fun onBannersLoaded(item: HomeScreenItem) {
        binding.leftBlurbText.text = item.text
        binding.leftCtaText.text = item.title
        // Listeners are replaced on every bind, so a recycled holder never fires with a previous
        // item. Index 0 makes the left text open deeplink.
        binding.leftCtaText.setOnClickListener(ActionClickListener(this, item, 0))
        // The subtitle labels the right button, which uses index 1 and so opens secondaryDeeplink.
        binding.rightCtaButton.text = item.subtitle
        binding.rightCtaButton.setOnClickListener(ActionClickListener(this, item, 1))
    }
}
