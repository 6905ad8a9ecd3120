package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

// Recomposes FilterGroupsSheet with the captured arguments.
internal class FilterSheetContent(
    private val groups: List<SearchProductsResponse.FilterGroup>,
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is ignored; changed or 1 always sets the low bit, which Compose
        // reads as forced recomposition.
        FilterGroupsSheet(groups, onSeeAllClick, onFilterClick, composer, updateChangedFlags(changed or 1))
    }
}
