/*
 * Holds every argument that ProductTile takes and, when invoked as a composable lambda, passes
 * them through unchanged, so a fully configured tile can fill any slot typed as @Composable () ->
 * Unit.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * All values are private vals fixed at construction, so a changed product, position or callback
 * needs a new renderer instead of an update to this one.
 */
class ProductTileRenderer(
    private val modifier: Modifier,
    private val urlImageModifier: Modifier,
    private val product: Product,
    private val position: Int,
    private val onProductClick: (productProduct: Product, index: Int) -> Unit,
    private val onAddToWishlist: (productDetails: Sku7) -> Unit,
    private val onRemoveFromWishlist: (productDetails: Sku7) -> Unit,
    private val additionalContent: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProductTile(
            modifier = modifier,
            urlImageModifier = urlImageModifier,
            product = product,
            position = position,
            onProductClick = onProductClick,
            onAddToWishlist = onAddToWishlist,
            onRemoveFromWishlist = onRemoveFromWishlist,
            additionalContent = additionalContent,
        )
    }
}
