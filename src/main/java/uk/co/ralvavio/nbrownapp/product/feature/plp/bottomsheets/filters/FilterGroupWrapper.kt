/*
 * Passes a filter group and its see-all and filter click handlers straight through to FilterGroup,
 * changing and adding nothing.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

@Composable
internal fun FilterGroupWrapper(
    group: SearchProductsResponse.FilterGroup,
    onSeeAllClick: () -> Unit,
    onFilterClick: (SearchProductsResponse.Filter) -> Unit,
) {
    FilterGroup(group, onSeeAllClick, onFilterClick)
}
