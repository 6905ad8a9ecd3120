/*
 * Composable content object that renders the sort options sheet through SortOptionsWithViewModel,
 * handing it the stored view model, option list and click callback in that order.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionsSheetLambda(
    private val viewModel: PlpViewModel,
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        SortOptionsWithViewModel(
            viewModel,
            sortOptions,
            onClick
        )
    }
}
