/*
 * A singleton sort-option callback that does nothing when called, so one instance serves every
 * caller.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

public object SortOptionIgnoreLambda : (SearchProductsResponse.SortOption) -> Unit {
  // The selected sort option is ignored
  override fun invoke(sortOption: SearchProductsResponse.SortOption) {
  }
}
