package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import wb.updateChangedFlags

class SortOptionsSheetPreviewLambda(
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // The int passed in is ignored. changed gets its lowest bit set, so 4 becomes 5 and 5
        // stays 5.
        SortOptionsList(sortOptions, onClick, composer, updateChangedFlags(changed or 1))
    }
}
