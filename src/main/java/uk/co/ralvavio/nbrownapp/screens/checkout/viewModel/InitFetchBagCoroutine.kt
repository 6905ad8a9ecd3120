package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.BagProductRemoveObject
import app.constants.StockStatus
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class InitFetchBagCoroutine(
    private val viewModel: CheckoutViewModel
) {
    operator
    fun invoke() {
        // With no cart data the step returns without setting any API result for INIT_FETCH_BAG.
        val cartEntries = viewModel.bagRepository.cartLiveData.value?.cartEntries ?: return
        val bagObjects = viewModel.bagRepository.bagObjectsLiveData.value ?: emptyList()
        
        val itemsToReject = mutableListOf<BagProductRemoveObject>()
        
        // For each cart item, check if it's in bagObjects with matching SKU7; out of stock items are always rejected
        for (cartItem in cartEntries) {
            // Every cart entry must be non-null; a null entry throws here.
            val sku7 = CheckoutUtils.formatCartEntry(cartItem!!)
            // Out of stock entries are rejected even when a matching sku7 is in bagObjects.
            val isInBagObjects = if (cartItem.stockStatus != StockStatus.OUT_OF_STOCK.value) {
                bagObjects.firstOrNull { it.sku7 == sku7 } != null
            } else {
                false
            }
            
            if (!isInBagObjects) {
                // not found - add to reject list
                itemsToReject.add(
                    BagProductRemoveObject(
                        sku7 = sku7,
                        bosOfferCode = cartItem.bosOfferIntegerValue
                    )
                )
            }
        }
        
        // If items were rejected, call processDeliveryItems
        if (itemsToReject.isNotEmpty()) {
            // For example, with 3 cart entries and 1 missing from bagObjects, one
            // BagProductRemoveObject is passed here and the step is not marked successful.
            viewModel.processDeliveryItems(
                0,
                itemsToReject
            )
        } else {
            // If no items were rejected, mark the bag fetch as successful
            viewModel.postApiResult(
                CheckoutStep.INIT_FETCH_BAG.ordinal,
                MultipleApiResult(ApiStatus.SUCCESS)
            )
        }
    }
}
