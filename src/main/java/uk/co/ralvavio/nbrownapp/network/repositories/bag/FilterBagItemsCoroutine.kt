/*
 * Reconciles locally stored bag items with a remote checkout cart, then either refreshes the cart
 * or fetches product details for the items that remain. Local items found in the remote cart are
 * cut down to their surplus quantity or dropped. The cart is stored in currentCart before either
 * path runs. The remaining SKUs go to a paged product fetch whose callback carries the items, the
 * SKUs and the cart.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ProductOptionsBuilder
import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import app.content.model.ProductDetailsObject

internal suspend fun BaseCartRepository.filterBagItemsCoroutine(cartObject: CheckoutCart?, callback: ResultCallback) {
    // A null cart gives no entries, so no local item is matched and every local item stays.
    val cartItems = cartObject?.cartEntries ?: listOf()

    // Local items already in the remote cart keep only the surplus quantity; the rest are dropped
    val localItems = ArrayList<BagItem>().also {
        it.addAll(LocalBagRepository.getAndSanitiseBagItems())
        val iterator = it.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Local items with no matching cart entry are kept unchanged.
            BaseCartRepository.findCartItem(item, cartItems)?.let { entry ->
                val remainder = (item.quantities - (entry.quantity ?: 0))
                    .let { qty -> if (qty <= 0) Pair(false, 0) else Pair(true, qty) }
                // Example: a local quantity of 3 against a remote 1 keeps the item with quantity
                // 2. A local 2 against a remote 2 or higher removes it. A null remote quantity
                // counts as 0, so the full local quantity stays.
                if (remainder.first && remainder.second != 0) {
                    item.quantities = remainder.second
                } else {
                    iterator.remove()
                }
            }
        }
    }

    // Stored before branching, so both the refresh and the paged fetch run against this cart.
    currentCart = cartObject
    if (localItems.isEmpty()) {
        // With nothing left to merge, the remote cart is refreshed directly, on the main thread its live data needs.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { refreshCart(callback, cartObject, false) }
    } else {
        itemRemoved = false
        val skus:MutableList<String> = arrayListOf<String>().also { skus ->
            localItems.forEach {
                skus.add(it.sku7)
            }
        }
        // The fetch starts at page 0. The callback gets an empty accumulator, the current page,
        // the page count from countPages and its own copy of the remaining items.
        productRepository.fetchPage(
            skus,
            PagedBagItemsCallback(
                mutableListOf<ProductDetailsObject>(),
                0,
                ProductOptionsBuilder.countPages(skus),
                ArrayList(localItems),
                repository = this,
                callback,
                skus,
                cartObject
            ),
            PageType.BAG,
            0
        )
    }
}
