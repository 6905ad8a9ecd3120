/*
 * Re-adds one bag item by index as a delta-quantity cart request after showing loading;
 * NextItemCallback then advances the index, so a list is processed one item at a time.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.BagObject
import ui.message.Event

class UpdateItemCoroutine(
    private val items: List<BagObject>,
    private val index: Int,
    private val viewModel: PaymentBaseViewModel,
) {
    operator fun invoke() {
        // The index must lie within items; out of range throws before loading is shown.
        val item = items[index]
        viewModel.isLoading.postValue(Event(true))
        viewModel.bagRepository.addItem(
            item.sku7,
            item.apiCartObj?.bosOfferIntegerValue,
            NextItemCallback(viewModel, items, index),
            cartRequest = true,
            deltaQuantityRequest = true,
        )
    }
}
