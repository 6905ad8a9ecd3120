package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionsContentLambda(
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // Keeps only the dirty bits under mask 112 and always sets 8. For example, dirty 127 gives
        // 112 or 8 = 120.
        FilterGroupsColumn(
            sortOptions,
            onClick,
            composer,
            (dirty and 112) or 8
        )
    }
}
