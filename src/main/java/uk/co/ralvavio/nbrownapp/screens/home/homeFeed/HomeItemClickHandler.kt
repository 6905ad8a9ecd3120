/*
 * Passes a home item tap to the view model's product loader with source HOME and the caller's
 * catch-of-the-day type, which may be null.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class HomeItemClickHandler(private val fragment: HomeFeedFragment) :
    Function3<HomeScreenItem,
            AnalyticsEventData,
            String?, Unit> {
    override fun invoke(item: HomeScreenItem, eventData: AnalyticsEventData, catchOfTheDayType: String?) {

        fragment.viewModel.productLoader.onItemClicked(item, eventData, "HOME", catchOfTheDayType)
    }
}
