/*
 * Fetches bag product details page by page and then builds the bag from them. Every page's
 * products go into one shared items list that is passed to each next callback. When the last page
 * arrives, cartItems are appended and a copy of the list goes to processBagResponse. Example: with
 * pageCount 3, page 1 fetches page 2, page 2 fetches page 3, and page 3 finishes.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import injection.BagInjectable
import app.checkout2.CheckoutCart
import app.content.model.ProductDetailsList
import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

class CartPageCallback(
    private val items: MutableList<ProductDetailsObject>,
    private val page: Int,
    private val pageCount: Int,
    private val loader: BagProductMapper,
    private val cart: CheckoutCart,
    private val cartItems: ArrayList<ProductDetailsObject>,
    private val fromCache: Boolean,
    private val rules: BagInjectable,
    private val skus: List<String>,
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // A no-product-information error ends paging as if it were the last page, so the bag is
        // built from the pages gathered so far plus cartItems; any other error goes to rules.
        if (code == ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code) {
            items.addAll(cartItems)
            BagProductMapper.processBagResponse(loader, cart, ArrayList(items), fromCache, rules)
        } else {
            rules.onError(code, message)
        }
    }

    override fun onSuccess(result: Any?) {
        val response = result as ProductDetailsList
        items.addAll(response.products)
        // A pageCount of 0 also ends after the first response, so no further fetch is made.
        if (page == pageCount || pageCount == 0) {
            items.addAll(cartItems)
            BagProductMapper.processBagResponse(loader, cart, ArrayList(items), fromCache, rules)
        } else {
            loader.productRepository.fetchPage(
                skus,
                CartPageCallback(items, page + 1, pageCount, loader, cart, cartItems, fromCache, rules, skus),
                PageType.BAG,
                page + 1,
            )
        }
    }
}
