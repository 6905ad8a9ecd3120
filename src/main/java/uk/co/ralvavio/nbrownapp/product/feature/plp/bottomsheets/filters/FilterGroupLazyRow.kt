/*
 * Lays out one filter group's values as a horizontally scrolling lazy row of FilterChip items, and
 * reports each chip's click with that chip's own filter.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

@Composable
private fun FilterGroupLazyRow(
    group: SearchProductsResponse.FilterGroup,
    onFilterClick: (SearchProductsResponse.Filter) -> Unit,
) {
    LazyRow {
        // With no key, items are tracked by position, and ReturnNullFunction gives every item the
        // same null content type; isColour is true only when the group name equals "Colour"
        // exactly, case included.
        items(
            items = group.values,
            contentType = ReturnNullFunction,
            key = null,
        ) { filter ->
            FilterChip(
                filter = filter,
                isColour = group.name == "Colour",
                onClick = { onFilterClick(filter) },
            )
        }
    }
}
