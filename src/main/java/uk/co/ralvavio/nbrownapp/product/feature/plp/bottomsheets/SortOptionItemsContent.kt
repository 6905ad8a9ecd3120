package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import wb.Divider

class SortOptionItemsContent(
    private val items: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Draws the sort option at this index, with a 1 dp divider under every row, including the
     * last.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        int: Int
    ) {
        val item = items[index]
        Column {
            // Keeps only the dirty bits under mask 112 and always sets 8. For example, dirty 127
            // gives 120.
            SortOptionRow(item, onClick, composer, (dirty and 112) or 8)
            Divider(
                color = AppColors.color4,
                thickness = 1.dp
            )
        }
    }
}
