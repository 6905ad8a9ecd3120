package uk.co.ralvavio.nbrownapp.screens.freeFormat

import android.view.View
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

/**
 * View Click Listener to handle CTA clicks
 *
 * @property holder ActionItemViewHolder
 * @property item CMS response object
 * @property index 0 for the left CTA (deeplink), any other value for the right CTA (secondary deeplink)
 */
class ActionClickListener(val holder: ActionItemViewHolder, val item: HomeScreenItem, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 sends deeplink; every other index, not only 1, sends secondaryDeeplink. Each
        // click builds a new AnalyticsEventData with default values.
        when (index) {
            0 -> holder.onCallToAction.invoke(
                item,
                AnalyticsEventData(),
                item.deeplink
            )
            else -> holder.onCallToAction.invoke(
                item,
                AnalyticsEventData(),
                item.secondaryDeeplink
            )
        }
    }
}
