/*
 * When run in a coroutine, rebuilds the bag item as a cart line item with the new quantity and
 * sends it through `addItemToBag`. A `BagItemCallback` then applies the same quantity to the local
 * bag item once the cart comes back.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import app.content.model.BagObject

internal class UpdateItemSuspend(
    private val viewModel: BaseCartRepository,
    private val bagObject: BagObject,
    private val newQuantity: Int,
    private val callback: ResultCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null `productDetailsObject` passes a null offer number to `parseIntOrZero`.
        val cartLineItem = viewModel.buildCartLineItem(
            bagObject.sku7, CheckoutUtils.parseIntOrZero(bagObject.productDetailsObject?.offerNumber), newQuantity
        )
        // Errors from this call reach `callback` unchanged through `BagItemCallback`.
        viewModel.remoteCartRepository.addItemToBag(
            viewModel.getCartId(),
            cartLineItem,
            BagItemCallback(viewModel, bagObject, newQuantity, callback)
        )
    }
}
