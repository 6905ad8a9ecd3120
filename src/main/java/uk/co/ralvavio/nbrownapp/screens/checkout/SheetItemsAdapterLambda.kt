/*
 * Marks the out-of-stock sheet as not visible in the view model. It then fills the sheet's product
 * list with the given bag items, each wrapped as a type 4 order summary row, in an adapter set for
 * out-of-stock display.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.content.model.BagObject
import app.databinding.OutOfStockSheetBinding
import app.checkout.OrderSummaryItem
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.OrderSummaryAdapter

internal class SheetItemsAdapterLambda(private val fragment: PaymentFragment, private val sheetBinding: OutOfStockSheetBinding, private val items: List<BagObject>) :
    () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.outOfStockSheetVisible = false
        val updateProducts = items.map { bagObject -> OrderSummaryItem(itemType = 4, bagObject = bagObject) }
        sheetBinding.recyclerProducts.adapter = OrderSummaryAdapter(updateProducts, isOutOfStock = true)
    }
}
