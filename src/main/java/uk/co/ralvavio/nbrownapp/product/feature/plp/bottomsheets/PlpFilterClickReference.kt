/*
 * Adapts PlpViewModel.onFilterClick into a plain (Filter) -> Unit function. Filter clicks from the
 * sheets are then forwarded to the held view model instance.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

internal class PlpFilterClickReference(
    private val receiver: PlpViewModel,
) : Function1<SearchProductsResponse.Filter, Unit> {

    override fun invoke(filter: SearchProductsResponse.Filter) {
        receiver.onFilterClick(filter)
    }
}
