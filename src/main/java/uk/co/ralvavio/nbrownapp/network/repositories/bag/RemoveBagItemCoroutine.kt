/*
 * Removes a bag line by sending that SKU and offer code with quantity 0 through the add-to-bag
 * call. CartUpdateCallback2 receives the SKU and the recursive-remove flag.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun BaseCartRepository.removeBagItemCoroutine(sku7: String, bosOfferCode: Int?, isRecursiveRemove: Boolean, callback: ResultCallback) {
    remoteCartRepository.addItemToBag(
        getCartId(),
        buildCartLineItem(sku7, bosOfferCode, 0),
        CartUpdateCallback2(this@removeBagItemCoroutine,sku7, isRecursiveRemove, callback)
    )
}
