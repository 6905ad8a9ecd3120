/*
 * Reacts to a new sku being chosen for a wishlist entry by launching the view model's
 * modifyWishlistItem in its scope.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import uk.co.ralvavio.nbrownapp.utils.Sku7

class SkuChangeHandler(
    private val viewModel: WishlistViewModel
) : (Sku7, Sku7) -> Unit {
    override fun invoke(currentSku7: Sku7, newSku7: Sku7) {
        // The old sku is reduced to its toSku5 form, while the new one is passed as a full Sku7.
        val oldSkuCode = currentSku7.toSku5()
        viewModel.viewModelScope.launch {
            viewModel.modifyWishlistItem(oldSkuCode, newSku7)
        }
    }
}
