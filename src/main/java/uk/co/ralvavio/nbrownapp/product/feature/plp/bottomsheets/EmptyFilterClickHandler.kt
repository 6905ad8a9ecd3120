/*
 * Supplies a filter click handler that does nothing, for places that must pass one but ignore
 * clicks.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

object EmptyFilterClickHandler : Function1<SearchProductsResponse.Filter, Unit> {
    override fun invoke(filter: SearchProductsResponse.Filter) { }
}
