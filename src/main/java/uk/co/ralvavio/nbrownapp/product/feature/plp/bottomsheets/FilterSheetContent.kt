/*
 * Holds the filter groups and both click callbacks so the groups sheet can be composed later
 * through a plain invoke call. See all receives a whole group, while a filter click receives one
 * filter.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

// Recomposes FilterGroupsSheet with the captured arguments.
internal class FilterSheetContent(
    private val groups: List<SearchProductsResponse.FilterGroup>,
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
    private val changed: Int,
) {

    @Composable
    operator fun invoke() {
        FilterGroupsSheet(groups, onSeeAllClick, onFilterClick)
    }
}
