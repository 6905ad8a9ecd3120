/*
 * Lays out a product tile. The caller's modifier goes on the tappable outer Box. urlImageModifier,
 * the wishlist callbacks and the extra content go to ProductTileContent.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * The product tile with the caller's [modifier], the image's [urlImageModifier] and
 * [additionalContent] under the tile's own.
 */
@Composable
fun ProductTile(
    modifier: Modifier,
    urlImageModifier: Modifier,
    product: Product,
    position: Int,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Sku7) -> Unit,
    onRemoveFromWishlist: (Sku7) -> Unit,
    additionalContent: @Composable () -> Unit,
) {
    // Each tap builds a fresh ProductClickAction from the product and its list position, then
    // invokes it.
    Box(modifier.clickable { ProductClickAction(onProductClick, product, position).invoke() }) {
        // The remove callback comes before the add callback here.
        ProductTileContent(urlImageModifier, product, onRemoveFromWishlist, onAddToWishlist, additionalContent)()
    }
}
