/*
 * Passes a banner tap to the view model's product loader with source HOME and no catch-of-the-day
 * type, then records a "Banner click" button event with an empty map.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class BannerClickHandler(private val fragment: HomeFeedFragment) :
    (HomeScreenItem, AnalyticsEventData) -> Unit {
    override fun invoke(
        item: HomeScreenItem,
        eventData: AnalyticsEventData
    ) {


        fragment.viewModel.productLoader.onItemClicked(item, eventData, "HOME", null)
        fragment.crashlyticsInterface.trackButtonClick(
            "Banner click",
            mapOf()
        )
    }

}
