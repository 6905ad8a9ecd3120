/*
 * Binds a CMS item with children into an image carousel. Each bind sets the title and subtitle,
 * wraps every child as an ImageCarouselItem, installs a click handler and hands the list to the
 * view. A click reports home_screen_banner_click with campaign fields and also tracks a promotion
 * select.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem
import analytics.AnalyticsProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

class ImageCarouselViewHolder(
    private val carouselView: ImageCarouselView,
    private val baseImageUrl: String,
    private val onItemClick: (item: HomeScreenItem, eventData: AnalyticsEventData) -> Unit,
) : RecyclerView.ViewHolder(carouselView), BannerCallback {

    override fun onBannersLoaded(item: HomeScreenItem) {
        carouselView.run {
            title = item.title
            subtitle = item.subtitle
        }
        val rcViewObject = item.children ?: emptyList()
        val carouselItems = rcViewObject.map {
            // The position is the index of the first child equal to this one, found with indexOf.
            ImageCarouselItem(it, item.children?.indexOf(it) ?: 0, baseImageUrl)
        }
        // The clicked item is cast back to ImageCarouselItem. The event gets a one-based position
        // while trackPromotionSelect gets the zero-based one, so the third child reports 3 and 2.
        carouselView.onItemClickListener = {
            it as ImageCarouselItem
            val position = it.position + 1
            val action = item.children?.get(it.position)?.action
            onItemClick(it.item, AnalyticsEventData("home_screen_banner_click", positionInCarousel = position, campaignTitle = item.campaignName, startDate = item.startDate, endDate = item.endDate, type = item.itemType, interaction = action))
            AnalyticsProvider.getInstance().trackPromotionSelect(item.campaignData?.promotionId ?: "", item.campaignData?.promotionName ?: "", item.itemType.toString(), item.title ?: "", it.position, null)
        }
        carouselView.setItems(ArrayList<CarouselItem>(carouselItems))
    }
}
