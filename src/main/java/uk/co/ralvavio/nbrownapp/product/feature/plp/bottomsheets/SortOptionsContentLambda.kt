/*
 * Composable content object that renders the sort options through FilterGroupsColumn, passing the
 * stored options and click callback unchanged.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionsContentLambda(
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
) {
    @Composable
    operator fun invoke() {
        FilterGroupsColumn(sortOptions, onClick)
    }
}
