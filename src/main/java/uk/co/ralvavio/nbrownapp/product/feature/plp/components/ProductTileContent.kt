/*
 * Renders one product tile by forwarding the product, its list position, the click callback and
 * the wishlist add and remove callbacks to d3_2.X.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

@Composable
public fun ProductTileContent(
  product: Product,
  position: Int,
  onProductClick: (Product, Int) -> Unit,
  onAddToWishlist: (Sku7) -> Unit,
  onRemoveFromWishlist: (Sku7) -> Unit,
  changed: Int
) {
  // changed is ORed with 1 before updateChangedFlags, so 4 becomes 5.
  d3_2.X(product, position, onProductClick, onAddToWishlist, onRemoveFromWishlist, updateChangedFlags(changed or 0b1))
}
