/*
 * Read-only snapshot of the product list screen: products, optional promo, filter groups, sort
 * options and a loading flag; products default to empty and promo to null.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import promo.PromoBannerData
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

class PlpUiState(
  val plpList: List<Product> = emptyList(),
  val promo: PromoBannerData? = null,
  val filterGroups: List<SearchProductsResponse.FilterGroup>,
  val sortOptions: List<SearchProductsResponse.SortOption>,
  val isLoading: Boolean
) : PlpStateBase() {
}
