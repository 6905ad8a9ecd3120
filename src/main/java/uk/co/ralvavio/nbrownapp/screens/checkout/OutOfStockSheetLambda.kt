/*
 * Shows a bottom sheet when a one-shot out-of-stock event reaches the payment screen. It compares
 * the number of removed items with the bag size to pick one of two layouts. When everything is
 * removed, the sheet offers only a return to the bag. After a partial removal it offers placing
 * the order for the rest or editing the bag. Helper lambdas fill the sheet's item list and handle
 * navigation on dismiss.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.LayoutInflater
import android.view.View
import app.clicks.ClickActionListener
import app.databinding.OutOfStockSheetBinding
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.StringResources

class OutOfStockSheetLambda(private val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val event = it as Event<List<CartEntry>>
        // A null content ends the call, so no sheet is shown.
        val items = event.getContentIfNotHandled() ?: return
        
        val totalItems = fragment.bagRepository.bagObjectsLiveData.value?.size
        // An unknown bag size counts as a partial removal; for example, 3 removed from a bag of 3
        // is all out of stock, but 2 of 3 is not.
        val allOutOfStock = totalItems != null && totalItems == items.size
        
        val binding = OutOfStockSheetBinding.inflate(LayoutInflater.from(fragment.context))
        binding.bottomSheetTitle.titleText.text = fragment.getString(StringResourceIds.out_of_stock_title)
        
        val oosCountText = fragment.resources.getQuantityString(
            StringResources.items_removed,
            items.size,
            items.size
        )
        binding.tvOutOfStockCount.text = oosCountText
        val oosMsgTv = binding.tvOosInfo
        val editBagBtn = binding.btnEditBag
        val primaryActionBtn = binding.btnFloatingContinueCheckout
        
        if (allOutOfStock) {
            primaryActionBtn.text = fragment.resources.getString(StringResourceIds.return_to_bag)
            oosMsgTv.text = fragment.resources.getString(StringResourceIds.msg_all_out_of_stock_place_order)
            editBagBtn.visibility = View.GONE
            primaryActionBtn.setOnClickListener(CheckoutPaymentClickListener(fragment, 6))
        } else {
            primaryActionBtn.text = fragment.resources.getString(StringResourceIds.place_order)
            oosMsgTv.text = fragment.resources.getString(StringResourceIds.msg_out_of_stock_place_order)
            editBagBtn.visibility = View.VISIBLE
            // The place-order action receives the removed items, so it knows what was dropped.
            primaryActionBtn.setOnClickListener(ClickActionListener(fragment, 10, items))
            editBagBtn.setOnClickListener(CheckoutPaymentClickListener(fragment, 7))
        }
        
        fragment.paymentSheet.showBottomSheet(
            binding,
            fragment.requireContext(),
            SheetItemsAdapterLambda(fragment, binding, items),
            isCancelable = true,
            onDismiss = OutOfStockNavigationLambda(allOutOfStock, fragment)
        )
    }
}
