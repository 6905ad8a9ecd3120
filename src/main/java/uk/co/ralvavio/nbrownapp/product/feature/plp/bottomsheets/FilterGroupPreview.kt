/*
 * Preview that shows the filter group sheet with a sample group built from the strings Multi
 * Select and list holding five random filters, where clicks do nothing through
 * EmptyFilterClickHandler.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.FilterFactory
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

object FilterGroupPreview {
    @Composable
    operator fun invoke() {
        // Each of the five filters is created separately
        val filters = List(5) { FilterFactory.createRandomFilter(SearchProductsResponse.Filter) }
        val group = SearchProductsResponse.FilterGroup("Multi Select", "list", filters)
        FilterGroupSheet(group, EmptyFilterClickHandler)
    }
}
