/*
 * Filter click handler that does nothing, for places where clicks need no effect.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter

object FilterNoOpClick : (Filter) -> Unit {
    override fun invoke(filter: Filter) = Unit
}
