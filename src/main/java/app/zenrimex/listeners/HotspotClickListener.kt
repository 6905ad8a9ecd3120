/*
 * Handles a tap on a look hotspot. It reaches the hosting fragment through the handler's holder
 * callback and logs a hotspot-click analytics event with the sku, the price and the look title. It
 * then opens the product page for that sku.
 */
package app.zenrimex.listeners

import android.view.View
import analytics.AnalyticsProvider
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexFragmentFactory
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ZenriMexHolderFactory

/**
 * The handler must be a ZenriMexHolderFactory whose holder's callback is a
 * ZenriMexFragmentFactory, or the casts throw. A null handler makes the click do nothing.
 */
class HotspotClickListener(val price: Float, val sku: String, val handler: HotspotClickHandler?) : View.OnClickListener {
	override fun onClick(view: View?) {
		if (handler != null) {
			val lookHandler = handler as ZenriMexHolderFactory
			val interactionListener = lookHandler.holder.callback
			val title = lookHandler.factory.look.title
			val fragmentListener = interactionListener as ZenriMexFragmentFactory
			val fragment = fragmentListener.fragment
			fragment.viewModel
			val event = AnalyticsEventData(
				"hotspot_click",
				"SHOP THE LOOK",
				itemCode = sku,
				price = price,
				campaignTitle = title
			)
			AnalyticsProvider.getInstance().trackEvent(event)
			// If the fragment's activity is missing or is not a BaseActivity, the event is still
			// tracked but no navigation happens.
			val activity = fragment.activity as? BaseActivity
			if (activity != null) {
				activity.nbNavigator.openPdp(sku)
			}
		}
	}
}
