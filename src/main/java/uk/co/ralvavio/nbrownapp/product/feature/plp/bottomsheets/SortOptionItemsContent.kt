/*
 * Renders one row of the sort options lazy list: the option at the given index drawn by
 * SortOptionRow, above a 1 dp divider. Unlike filter group rows, every row here, including the
 * last, gets a divider.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionItemsContent(
    private val items: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // The Column keeps the row and its divider together as a single lazy item.
        Column {
            SortOptionRow(item, onClick)
            Divider(color = Color(AppColors.color4.toULong()), thickness = 1.dp)
        }
    }
}
