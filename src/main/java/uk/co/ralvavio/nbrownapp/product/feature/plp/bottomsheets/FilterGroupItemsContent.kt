package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters.FilterGroup
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import wb.Divider

class FilterGroupItemsContent(
    private val items: List<SearchProductsResponse.FilterGroup>,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
    private val dirty: Int,
    private val filterGroups: List<SearchProductsResponse.FilterGroup>,
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Draws the filter group at this index, then a divider when another group follows it.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        int: Int
    ) {
        val item = items[index]
        FilterGroup(
            item,
            SeeAllClickAction(onSeeAllClick, item),
            onFilterClick,
            composer,
            (dirty and 896) or 8
        )
        // This compares against filterGroups, not items. No divider follows the last group, and an
        // empty list, with lastIndex -1, gets none.
        if (index < filterGroups.lastIndex) {
            Divider(
                color = AppColors.color4
            )
        }
    }
}
