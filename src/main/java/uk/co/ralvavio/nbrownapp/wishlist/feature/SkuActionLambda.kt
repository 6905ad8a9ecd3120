/*
 * Removes an item by its sku, launching the call in viewModelScope so invoke returns at once and
 * the work stops if the view model is cleared.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SkuActionLambda(
    private val viewModel: WishlistViewModel
) : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) {
        viewModel.viewModelScope.launch {
            viewModel.remove(item.sku)
        }
    }
}
