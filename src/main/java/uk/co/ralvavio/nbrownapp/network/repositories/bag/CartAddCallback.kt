/*
 * Callback for one step in a chain that adds local bag items to the cart one at a time. Either
 * outcome passes the same position, item list, product response and final callback back to
 * processNextBagItem on the shared repository, so the chain moves on whether or not this add
 * worked.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import app.checkout2.CheckoutCart
import app.content.model.ProductDetailsList
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/** Callback that continues item processing after a cart add. */
class CartAddCallback(
    private val repository: BaseCartRepository,
    private val position: Int,
    private val items: ArrayList<BagItem>,
    private val response: ProductDetailsList,
    private val callback: ResultCallback,
    private val item: BagItem
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        // A failed add drops this item from the local bag and records on the repository that an
        // item was removed, then carries on.
        repository.itemRemoved = true
        LocalBagRepository.deleteBagItem(item)
        repository.processNextBagItem(position, items, response, callback)
    }
    override fun onSuccess(result: Any?) {
        // A successful add replaces the repository's current cart with the cart returned by the
        // call.
        repository.currentCart = result as CheckoutCart
        repository.processNextBagItem(position, items, response, callback)
    }
}
