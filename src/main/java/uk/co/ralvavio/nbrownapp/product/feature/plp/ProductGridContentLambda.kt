package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.q_2
import composeutils.composableLambdaInstance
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
  /**
   * With 10 products and itemsPerRow 2, the grid shows 2 tiles, then the banner, then 8 tiles.
   */
  override fun invoke(lazyGridScope: LazyGridScope) {
    // Products of the first row, shown above the promo banner
    val firstRowProducts = uiState.plpList.take(itemsPerRow)
    // Throws ClassCastException if the scope is not a q_2.
    val gridScope = lazyGridScope as q_2
    gridScope.e(firstRowProducts.size, ProductRowKeyLambda(firstRowProducts),
        composableLambdaInstance(1229287273,
            ProductGridItemLambda(firstRowProducts, onProductClick, onAddToWishlist, onRemoveFromWishlist,
                dirty), true))
    // The promo row is added only when promo is non-null.
    if (uiState.promo != null) {
      lazyGridScope.occupyFullRow(composableLambdaInstance(-1990220732,
          PromoSectionLambda(uiState, onPromoTermsApplyClick, onPromoCopyCodeClick, dirty), true))
    }
    val remainingProducts = uiState.plpList.drop(itemsPerRow)
    gridScope.e(remainingProducts.size, ProductRowKeyLambdaSecond(remainingProducts),
        composableLambdaInstance(1229287273,
            ProductGridItemLambdaSecond(remainingProducts, onProductClick, onAddToWishlist,
                onRemoveFromWishlist, dirty), true))
    // The end-of-list row is shown only once no further page can load.
    if (!canPaginate) {
      lazyGridScope.occupyFullRow(PlpComposableLambdas.listEndContent)
    }
  }
}
