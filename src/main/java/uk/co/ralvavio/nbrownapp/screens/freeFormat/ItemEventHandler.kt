/*
 * Click callback that passes a CMS item and its analytics data to the fragment view model's
 * productLoader, tagged "FREE FORMAT" with no extra value.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ItemEventHandler(private val fragment: FreeFormatFragment) : (HomeScreenItem, AnalyticsEventData) -> Unit {

    override fun invoke(item: HomeScreenItem, eventData: AnalyticsEventData) {
        with(FreeFormatFragment) {
            fragment.viewModel.productLoader.onItemClicked(item, eventData, "FREE FORMAT", null)
        }
    }
}
