package app.zenrimex.listeners

import android.view.View
import analytics.AnalyticsProvider
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexFragmentListener
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.LookHotspotClickHandler

/**
 * The handler must be a LookHotspotClickHandler whose holder's listener is a
 * ZenriMexFragmentListener, or the casts throw. A null handler makes the click do nothing.
 */
class HotspotClickListener(val value: Float, val sku: String, val handler: HotspotClickHandler?) : View.OnClickListener {
	override fun onClick(view: View?) {
		if (handler != null) {
			val lookHandler = handler as LookHotspotClickHandler
			val interactionListener = lookHandler.holder.interactionListener
			val title = lookHandler.look.content.title
			val fragmentListener = interactionListener as ZenriMexFragmentListener
			val fragment = fragmentListener.fragment
			fragment.viewModel
			val event = AnalyticsEventData(
				"hotspot_click",
				"SHOP THE LOOK",
				sku = sku,
				value = value,
				title = title
			)
			// The event is tracked before navigating, so it is recorded even when there is no
			// activity to open the product.
			AnalyticsProvider.getInstance().trackEvent(event)
			val activity = fragment.baseActivity
			if (activity != null) {
				activity.navigator.openProduct(sku)
			}
		}
	}
}
