/*
 * Design-time preview of FilterGroup holding eight generated filters, for checking a medium-sized
 * group, with click handlers that do nothing.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.createRandomFilter

@Preview
@Composable
internal fun SeveralItemsFilterGroupPreview() {
    FilterGroup(
        group = SearchProductsResponse.FilterGroup(
            name = "Group With Several Items",
            field = "",
            values = List(8) { SearchProductsResponse.Filter.createRandomFilter() }
        ),
        onFilterClick = PreviewSeveralItemsOnFilterClick,
        onSeeAllClick = PreviewSeveralItemsOnSeeAll
    )
}
