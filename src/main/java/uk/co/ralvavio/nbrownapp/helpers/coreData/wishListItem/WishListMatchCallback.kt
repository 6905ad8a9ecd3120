/*
 * Turns a callback-style product lookup into a coroutine result. Each wishlist item is matched to
 * a product by sku5, then to a variant by sku9, falling back to the product's first variant. The
 * continuation is resumed with the matched entries. On error it is resumed with an empty list.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import app.content.model.ProductDetailsList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class WishListMatchCallback(
    private val items: List<WishListItem>,
    private val continuation: Continuation<List<WishListEntry>>
) : ResultCallback {
    /**
     * Stops onError from resuming the continuation after it has already been resumed.
     */
    private var resumed = false

    override fun onError(errorCode: Int, message: String) {
        if (!resumed) {
            resumed = true
            continuation.resume(emptyList())
        }
    }

    override fun onSuccess(data: Any?) {
        // Throws ClassCastException if data is not a ProductDetailsList.
        val response = data as ProductDetailsList
        val allProducts = response
        val mapped = items.map { wishListItem ->
            val product = allProducts.products.firstOrNull { it.productNumber == wishListItem.sku5 }
                ?: return@map null
            // Items whose product is missing, or whose product has no variants, map to null and
            // are dropped by filterNotNull below.
            val variant =
                product.variants.firstOrNull { it.sku9 == wishListItem.sku9 }
                    ?: product.variants.firstOrNull()
                    ?: return@map null
            WishListEntry(wishListItem, product, variant)
        }
        resumed = true
        continuation.resume(mapped.filterNotNull())
    }
}
