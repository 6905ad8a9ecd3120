/*
 * Adapts the view model's filter handling to a plain one-argument function, forwarding each
 * clicked filter unchanged to PlpViewModel.onFilterClick.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class FilterClickReference(
        private val viewmodel: PlpViewModel
    ) : Function1<SearchProductsResponse.Filter, Unit> {
        override fun invoke(filter: SearchProductsResponse.Filter) {
            viewmodel.onFilterClick(filter)
        }
    }
