/*
 * Same forwarding as ItemEventHandler, but it also passes an optional string value; its parameter
 * types match ActionItemViewHolder's onCallToAction.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ItemEventWithDataHandler(private val fragment: FreeFormatFragment) : (HomeScreenItem, AnalyticsEventData, String?) -> Unit {

    override fun invoke(item: HomeScreenItem, eventData: AnalyticsEventData, value: String?) {
        with(FreeFormatFragment) {
            fragment.viewModel.productLoader.onItemClicked(item, eventData, "FREE FORMAT", value)
        }
    }

}
