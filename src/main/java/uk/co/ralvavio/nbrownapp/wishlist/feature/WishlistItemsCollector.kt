/*
 * Sits between flows: each list it receives is passed through viewModel.matchProductDetails, and
 * the result is emitted to the upstream collector, which accepts nullable lists.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import kotlinx.coroutines.flow.FlowCollector

internal class WishlistItemsCollector(
    private val upstream: FlowCollector<List<WishlistItem?>?>,
    private val viewModel: WishlistViewModel,
) : FlowCollector<List<WishlistItem>> {
    override suspend fun emit(value: List<WishlistItem>) {
        upstream.emit(viewModel.matchProductDetails(value))
    }
}
