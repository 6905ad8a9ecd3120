/*
 * Forwards each snapshot's item list to the wrapped collector; a null snapshot is sent as an empty
 * list, so that collector never receives null.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import kotlinx.coroutines.flow.FlowCollector

internal class WishlistItemsMapper(
    val upstream: FlowCollector<List<WishlistItem>>
) : FlowCollector<WishlistSnapshot?> {

    override suspend fun emit(value: WishlistSnapshot?) {
        val emitValue = value?.items.orEmpty()
        upstream.emit(emitValue)
    }
}
