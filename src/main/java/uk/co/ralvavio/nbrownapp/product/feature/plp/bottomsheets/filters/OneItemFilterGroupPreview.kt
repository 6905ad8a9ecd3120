/*
 * Design-time preview of FilterGroup holding a single generated filter, for checking the smallest
 * non-empty group, with click handlers that do nothing.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.createRandomFilter

@Preview
@Composable
internal fun OneItemFilterGroupPreview() {
    FilterGroup(
        group = SearchProductsResponse.FilterGroup(
            name = "Group With One Item",
            field = "",
            values = List(1) { SearchProductsResponse.Filter.createRandomFilter() }
        ),
        onFilterClick = PreviewOneItemOnFilterClick,
        onSeeAllClick = PreviewOneItemOnSeeAll
    )
}
