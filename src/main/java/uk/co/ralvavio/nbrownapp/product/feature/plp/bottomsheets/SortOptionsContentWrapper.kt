/*
 * Stores sort options and a click callback so they can be rendered later as composable content;
 * invoking it calls FilterGroupsColumn with both.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionsContentWrapper(
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        FilterGroupsColumn(sortOptions, onClick)
    }
}
