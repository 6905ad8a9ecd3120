/*
 * Handles a tap on a click-and-collect row: it marks the row selected in the adapter, then moves
 * the fragment's map marker to that address through CheckoutDeliveryFragment.selectMarker. Mode 0
 * stops there. Any other mode also sets the tab position to 1; the adapter passes mode 1 from the
 * map-and-opening button.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.view.View
import app.clickcollect.model.ClickAndCollectListData
import uk.co.ralvavio.nbrownapp.screens.checkout.AnalyticsCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment

class AddressClickListener(
    val adapter: DeliveryAddressAdapter,
    val position: Int,
    val address: ClickAndCollectListData,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                adapter.selectAddress(position)
                address.address.let { _ ->
                    (adapter.callback as AnalyticsCallback).let {
                        CheckoutDeliveryFragment.selectMarker(it.analytics, address, position)
                    }
                }
            }
            else -> {
                adapter.selectAddress(position)
                address.address.let { _ ->
                    (adapter.callback as AnalyticsCallback).let {
                        val fragment = it.analytics
                        CheckoutDeliveryFragment.selectMarker(fragment, address, position)
                        // Switch to the second tab
                        fragment.viewModel.clickAndCollectState.tabSelectedPos.value = 1
                    }
                }
            }
        }
    }
}
