package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import wb.updateChangedFlags

class SortOptionsSheetLambda(
    private val viewModel: PlpViewModel,
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The int passed in is ignored. Only the stored changed flags are used, with their lowest bit
     * set.
     */
    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // Each call rebuilds the sort sheet from the same view model, options and click handler
        // stored at construction.
        SortOptionsWithViewModel(
            viewModel,
            sortOptions,
            onClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
