/*
 * Moves the variant a wishlist item has selected into the bag by launching the view model's
 * moveToBag in its own scope.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import actions.WishlistActions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddSelectedVariantAction(
    private val viewModel: WishlistViewModel,
    private val actions: WishlistActions
) : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) {
        val addToBagLambda = AddToBagFunction(actions)

        // first throws NoSuchElementException if no product variant has the selected sku7, and
        // then nothing is launched.
        item.product.let { product ->
            product.variants.first { variant ->
                variant.variantCode == item.selectedVariant.sku7
            }.let { variant ->
                viewModel.viewModelScope.launch {
                    viewModel.moveToBag(addToBagLambda, variant, product, item)
                }
            }
        }
    }
}
