/*
 * Adds one wishlist variant to the bag through the injected suspend addToBag call. On success it
 * records analytics, starts removing the item from the wishlist and emits a bag-added event.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

internal class AddToBagCoroutine(
    private val addToBag: suspend (Sku7, String, Float, String) -> Unit,
    private val variant: ProductDetails.Variant,
    private val product: ProductDetails,
    private val viewModel: WishlistViewModel,
    private val item: WishlistItem,
) {
    suspend fun execute() = try {
        addToBag(
            variant.variantCode,
            variant.variantSku,
            variant.price.toFloat(),
            product.offerNumber,
        )
        viewModel.trackProductAdded(product, variant)
        // The removal runs in its own viewModelScope coroutine and is not awaited, so the added
        // message is emitted before the removal finishes.
        viewModel.viewModelScope.launch {
            RemoveWishlistItemCoroutine(viewModel, item.sku).execute()
        }
        viewModel.events.emit(ItemAddedToBagMessage.Instance)
    } catch (e: AddToBagException) {
        // Only AddToBagException is caught, and code -22 emits the product name instead of the
        // error text.
        if (e.code == -22) {
            viewModel.events.emit(ProductNameState(product.productName))
        } else {
            viewModel.events.emit(WishlistErrorState(e.text))
        }
    }
}
