/*
 * Maps each item list to one SKU per item, keeping the order, using sku7 when present and sku5
 * otherwise.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.utils.TextValue

internal class WishlistSkuMapper(
    val upstream: FlowCollector<List<TextValue>>
) : FlowCollector<List<WishlistItem>> {

    override suspend fun emit(value: List<WishlistItem>) {
        val emitValue = value.map { it.sku7 ?: it.sku5 }
        upstream.emit(emitValue)
    }
}
