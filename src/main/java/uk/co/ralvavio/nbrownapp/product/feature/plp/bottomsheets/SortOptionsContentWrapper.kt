package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import wb.updateChangedFlags

class SortOptionsContentWrapper(
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // The int passed in is ignored. changed gets its lowest bit set, for example 6 becomes 7.
        FilterGroupsColumn(sortOptions, onClick, composer, updateChangedFlags(changed or 1))
    }
}
