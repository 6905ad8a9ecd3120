/*
 * Draws one filter of a group inside a lazy list, with the form chosen by the group's SearchType.
 * CATEGORY filters use sortOption and LIST filters use ViewUtils.FilterListItem. Any other type
 * draws nothing. A click passes that filter to onFilterClick.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import composables.sortOption
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.SearchType
import widgets.ViewUtils

internal class FilterGroupItemsLambda(
    private val items: List<SearchProductsResponse.Filter>,
    private val group: SearchProductsResponse.FilterGroup,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, otherwise the list lookup throws.
        val item = items[index]
        when (group.type) {
            SearchType.CATEGORY -> {
                sortOption(
                    item.name,
                    item.isSelected,
                    { onFilterClick(item) }
                )
            }
            SearchType.LIST -> {
                ViewUtils.FilterListItem(
                    title = item.name,
                    isSelected = item.isSelected,
                    onClick = { onFilterClick(item) }
                )
            }
            // UNKNOWN and any other type emit no UI for this index.
            SearchType.UNKNOWN -> {
                // No content for unknown type
            }
            else -> {
            }
        }
    }
}
