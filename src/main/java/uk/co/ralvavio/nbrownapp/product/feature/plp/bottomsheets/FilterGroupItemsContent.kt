/*
 * Renders one row of the filter-group lazy list: the group at the given index, with its See all
 * action bound to that group, then a divider unless it is the last row. The group is read from
 * items but the last-row test uses filterGroups, so both lists must hold the same groups in the
 * same order.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters.FilterGroup
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

class FilterGroupItemsContent(
    private val items: List<SearchProductsResponse.FilterGroup>,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
    private val dirty: Int,
    private val filterGroups: List<SearchProductsResponse.FilterGroup>,
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // SeeAllClickAction captures this group, so the See all callback receives it directly.
        FilterGroup(item, SeeAllClickAction(onSeeAllClick, item), onFilterClick)
        // No divider follows the last group.
        if (index < filterGroups.lastIndex) {
            Divider(color = Color(AppColors.color4.toULong()))
        }
    }
}
