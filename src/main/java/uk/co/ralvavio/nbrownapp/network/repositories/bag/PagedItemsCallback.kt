/*
 * Gathers product details across numbered pages for a list of bag items, then reconciles them with
 * those items. A single items list is shared along the chain of callbacks. On the last page, or
 * when pageCount is 0, productItems are appended and a copy of the list is passed to
 * reconcileBagItems together with the final callback. Otherwise a new callback for the next page
 * is created and that page is fetched.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

class PagedItemsCallback(
    private val items: MutableList<ProductDetailsObject>,
    private val page: Int,
    private val pageCount: Int,
    private val loader: BagProductMapper,
    private val bagItems: List<BagItem>,
    private val productItems: List<ProductDetailsObject>,
    private val callback: ResultCallback,
    private val skus: List<String>,
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // A no-product-information error is treated as the end of paging: what has been gathered
        // so far is reconciled. Any other error is passed to the callback.
        if (code == ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code) {
            items.addAll(productItems)
            loader.reconcileBagItems(bagItems, ArrayList(items), callback)
        } else {
            callback.onError(code, message)
        }
    }

    override fun onSuccess(result: Any?) {
        val response = result as ProductDetailsList
        items.addAll(response.products)
        if (page == pageCount || pageCount == 0) {
            items.addAll(productItems)
            loader.reconcileBagItems(bagItems, ArrayList(items), callback)
        } else {
            loader.productRepository.fetchPage(
                skus,
                PagedItemsCallback(items, page + 1, pageCount, loader, bagItems, productItems, callback, skus),
                PageType.BAG,
                page + 1,
            )
        }
    }
}
