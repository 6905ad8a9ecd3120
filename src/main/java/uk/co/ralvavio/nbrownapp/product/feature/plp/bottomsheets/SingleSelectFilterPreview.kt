package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.FilterGroup
import uk.co.ralvavio.nbrownapp.products.data.search.createRandomFilter

object SingleSelectFilterPreview {
    @Composable
    operator fun invoke() {
        // Five random filters under one fixed group name fill the list, and clicks are discarded
        // by PreviewFilterClick.
        FilterGroupSheet(
            group = FilterGroup(
                name = "Single Select",
                field = "category",
                filters = List(5) { Filter.createRandomFilter() }
            ),
            onFilterClick = PreviewFilterClick
        )
    }
}
