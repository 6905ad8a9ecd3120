/*
 * Fills the product list's lazy grid in a fixed order: the first itemsPerRow products, then a
 * full-width promo row if one exists, then the remaining products, then a full-width end marker
 * once no further pages can load. Splitting the list at itemsPerRow places the promo directly
 * under the first row. For example, with 10 products and itemsPerRow 2, the grid gets 2 tiles, the
 * promo, and then 8 tiles.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridScope
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7
import viewutils.occupyFullRow

public class ProductGridContentLambda(
    private val uiState: PlpUiState,
    private val itemsPerRow: Int,
    private val canPaginate: Boolean,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Sku7) -> Unit,
    private val onRemoveFromWishlist: (Sku7) -> Unit,
    private val dirty: Int,
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val onPromoCopyCodeClick: (String) -> Unit,
) : (LazyGridScope) -> Unit {
  override fun invoke(lazyGridScope: LazyGridScope) {
    // Products of the first row, shown above the promo banner
    val firstRowProducts = uiState.plpList.take(itemsPerRow)
    // take returns the whole list when it has fewer than itemsPerRow products, so a 1-product list
    // still shows that one tile. A negative itemsPerRow makes take throw.
    lazyGridScope.items(firstRowProducts.size, contentType = ProductRowKeyLambda(firstRowProducts)) {
        ProductGridItemLambda(firstRowProducts, onProductClick, onAddToWishlist, onRemoveFromWishlist, dirty)(this, it) }
    if (uiState.promo != null) {
      lazyGridScope.occupyFullRow {
          PromoSectionLambda(uiState, onPromoTermsApplyClick, onPromoCopyCodeClick, dirty)(this) }
    }
    // drop returns an empty list when itemsPerRow is at least the list size, so no second block of
    // items is added.
    val remainingProducts = uiState.plpList.drop(itemsPerRow)
    lazyGridScope.items(remainingProducts.size, contentType = ProductRowKeyLambdaSecond(remainingProducts)) {
        // The index given here counts within remainingProducts. With itemsPerRow 2, the third
        // product is passed to onProductClick with index 0.
        ProductGridItemLambdaSecond(remainingProducts, onProductClick, onAddToWishlist,
                onRemoveFromWishlist, dirty)(this, it) }
    // While canPaginate is true, the footer stays off so the list can keep growing.
    if (!canPaginate) {
      lazyGridScope.occupyFullRow { PlpListEnd() }
    }
  }
}
