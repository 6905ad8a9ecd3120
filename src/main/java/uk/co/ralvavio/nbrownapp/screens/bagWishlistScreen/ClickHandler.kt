/*
 * Routes a click to one BagFragment action chosen by the integer given at construction. Action 0
 * opens the order summary sheet, and 1 and 2 both start checkout behind the shared debounce.
 * Action 3 selects the wishlist tab, and 4 or any other value selects the shop tab.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.BagInteractionEvent
import uk.co.ralvavio.nbrownapp.helpers.ClickDebounce
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.OrderSummaryAdapter

internal class ClickHandler(private val bagFragment: BagFragment, private val action:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                bagFragment.analyticsService.trackEvent(BagInteractionEvent("Order Summary"))
                // The summary covers the full bag with the voucher shown. It leaves out timing,
                // offer subtraction and delivery details, and its rows report to a
                // BagActionsListener on the same fragment.
                val orderSummary = OrderSummaryAdapter(bagFragment.cartRepository.buildOrderSummary(bagFragment.requireContext(), productOnly = false, showTime = false, selectedDeliveryCost = null, subtractOffer = false, showVoucher = true, showIfoItems = false, deliveryInformation = null), BagActionsListener(bagFragment))
                val context = bagFragment.requireContext()
                val string = bagFragment.requireContext().getString(R.string.order_summary)
                bagFragment.quantityBottomSheet.showListSheet(context, orderSummary, string, null)
            }
            1 -> {
                // tryAcquire gates checkout, so a fast second tap does not start checkout twice.
                if (ClickDebounce.tryAcquire()) {
                    bagFragment.startCheckout()
                }
            }
            2 -> {
                if (ClickDebounce.tryAcquire()) {
                    bagFragment.startCheckout()
                }
            }
            3 -> {
                // When mainActivity is null, the tap does nothing.
                bagFragment.mainActivity?.selectWishlistTab(false)
            }
            4 -> {
                bagFragment.mainActivity?.selectShopTab(false)
            }
            else -> {
                bagFragment.mainActivity?.selectShopTab(false)
            }
        }
    }

}
