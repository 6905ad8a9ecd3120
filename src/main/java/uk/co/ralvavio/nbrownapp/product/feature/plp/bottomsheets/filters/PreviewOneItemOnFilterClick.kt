/*
 * No-op filter click handler, a singleton implementing the function type, passed as onFilterClick
 * by the one-item preview.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

internal object PreviewOneItemOnFilterClick : Function1<SearchProductsResponse.Filter, Unit> {
    override fun invoke(filter: SearchProductsResponse.Filter) { }
}
