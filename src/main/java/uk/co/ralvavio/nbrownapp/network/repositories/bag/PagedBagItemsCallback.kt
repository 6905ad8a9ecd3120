/*
 * All callbacks in one chain share the same items list, so each page's products accumulate until
 * the final page; the whole list is then used for validation or the cart refresh.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import app.checkout2.CheckoutCart
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

/**
 * Collects the bag's product details page by page. Once the last page
 * has arrived the bag items are added to the checkout, or the cart is
 * refreshed when there are no bag items.
 */
class PagedBagItemsCallback(
    val items: MutableList<ProductDetailsObject>,
    val pageIndex: Int,
    val lastPage: Int,
    val bagItems: ArrayList<BagItem>,
    val repository: BaseCartRepository,
    val callback: ResultCallback,
    val productIds: List<String>,
    val cartResponse: CheckoutCart?,
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        // A failure on any page drops every pending bag item from local storage and refreshes from
        // the cart response passed unchanged down the chain; products gathered so far are
        // discarded.
        bagItems.forEach { LocalBagRepository.deleteBagItem(it) }
        repository.refreshCart(callback, cartResponse, true)
    }

    override fun onSuccess(data: Any?) {
        val response = data as ProductDetailsList
        items.addAll(response.products)
        // A lastPage of 0 ends the chain after the first response whatever pageIndex is;
        // otherwise, with lastPage 2, the callback at page 1 fetches page 2 and the callback at
        // page 2 finishes.
        if (pageIndex == lastPage || lastPage == 0) {
            if (bagItems.isNotEmpty()) {
                // Validation starts at index 0 with the first bag item; the isNotEmpty check keeps
                // bagItems[0] in range.
                repository.validateBagItem(
                    0,
                    bagItems[0],
                    bagItems,
                    ProductDetailsList(items),
                    callback,
                )
            } else {
                repository.refreshCart(
                    callback,
                    repository.currentCart,
                    repository.itemRemoved,
                )
            }
        } else {
            repository.productRepository.fetchPage(
                productIds,
                PagedBagItemsCallback(
                    items,
                    pageIndex + 1,
                    lastPage,
                    bagItems,
                    repository,
                    callback,
                    productIds,
                    cartResponse,
                ),
                PageType.BAG,
                pageIndex + 1,
            )
        }
    }
}
