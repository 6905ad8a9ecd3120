/*
 * Design-time preview of FilterGroup holding twenty generated filters, for checking how a long
 * group looks, with click handlers that do nothing.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.createRandomFilter

@Preview
@Composable
internal fun ManyItemsFilterGroupPreview() {
    FilterGroup(
        group = SearchProductsResponse.FilterGroup(
            name = "Group With Many Items",
            field = "",
            values = List(20) { SearchProductsResponse.Filter.createRandomFilter() }
        ),
        onFilterClick = PreviewManyItemsOnFilterClick,
        onSeeAllClick = PreviewManyItemsOnSeeAll
    )
}
