/*
 * Filter group click handler that ignores its argument, for callers that need no action.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.FilterGroup

object FilterGroupNoOpClick : (FilterGroup) -> Unit {
    override fun invoke(filterGroup: FilterGroup) = Unit
}
