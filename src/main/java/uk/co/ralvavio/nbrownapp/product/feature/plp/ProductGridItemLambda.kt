/*
 * Draws one grid slot as a product tile. It takes items[index], casts it to Product, and passes
 * it, with its index and the click and wishlist callbacks, to ProductTile.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.ui.components.producttile.ProductTile
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

public class ProductGridItemLambda(
    private val items: List<*>,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Sku7) -> Unit,
    private val onRemoveFromWishlist: (Sku7) -> Unit,
    private val dirty: Int,
) {
  @Composable
  operator fun invoke(scope: LazyGridItemScope, index: Int) {
      // An element that is not a Product throws ClassCastException, and an index outside items
      // throws IndexOutOfBoundsException.
      val element: Product = items[index] as Product
      ProductTile(element, index, onProductClick, onAddToWishlist, onRemoveFromWishlist)
  }
}
