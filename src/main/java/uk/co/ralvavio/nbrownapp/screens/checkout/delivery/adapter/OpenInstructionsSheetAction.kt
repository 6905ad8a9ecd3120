/*
 * Opens a bottom sheet of delivery instruction choices from the delivery options list. It reaches
 * the fragment through the adapter's callback and builds a fixed list of two selectable
 * instructions and one notice. It then hands them, with a shared binding and title, to
 * DeliveryOptionsBinder and SheetDismissHandler on the checkout activity's bottom sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.view.LayoutInflater
import app.databinding.DeliveryInstructionsBinding
import app.checkout.CheckoutItem
import app.checkout.DeliveryInstruction
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.DeliveryOptionsBinder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.SheetDismissHandler
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutAnalyticsCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.RecyclerAnalyticsBinder

class OpenInstructionsSheetAction(private val adapter: DeliveryOptionsAdapter) : () -> Unit {
    override fun invoke() {
        // The adapter's callback must be a RecyclerAnalyticsBinder, or the cast throws.
        val callback = adapter.callback as RecyclerAnalyticsBinder
        val c = callback.recyclerView.context
        if (c != null) {
            val fragment = callback.analytics
            val bottomSheetHelper = fragment.bottomSheetHelper
            val bottomSheet = fragment.checkoutActivity?.bottomSheet
            // The first argument is 0 for the two choices and 1 for the notice, which has only a
            // title.
            val checkoutItems = arrayListOf(
                DeliveryInstruction(0, CheckoutItem.LEAVE_WITH_NEIGHBOUR, c.getString(StringResourceIds.leave_with_neighbour)),
                DeliveryInstruction(0, CheckoutItem.OTHER_INSTR, c.getString(StringResourceIds.delivery_instructions_other)),
                DeliveryInstruction(
                    1,
                    title = """We cannot
• Leave parcels in wheelie bins
• Leave parcels exposed to elements
• Put parcels through windows
• Deliver to addresses that are not your close neighbours"""
                )
            )
            // This callback wraps the fragment and is passed to the binder along with the items.
            val actionable = CheckoutAnalyticsCallback(fragment)
            // With no checkout activity or no bottom sheet, nothing is shown.
            bottomSheet?.let {
                val binding = DeliveryInstructionsBinding.inflate(LayoutInflater.from(c))
                // The same title and binding go to both the binder and the dismiss handler.
                val title = c.getString(StringResourceIds.add_delivery_instructions)
                it.showBottomSheet(
                    binding,
                    c,
                    DeliveryOptionsBinder(
                        bottomSheetHelper,
                        binding,
                        c,
                        it,
                        title,
                        checkoutItems,
                        actionable
                    ),
                    SheetDismissHandler(
                        bottomSheetHelper,
                        binding,
                        it,
                        title
                    )
                )
            }
        }
    }
}
