/*
 * Preview composable showing the filter groups sheet with three factory-made groups and click
 * handlers that do nothing, so the sheet renders without a view model or navigator.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.products.data.search.FilterGroupFactory

object FilterGroupsPreview {
    @Composable
    operator fun invoke() {
        FilterGroupsSheet(
            groups = listOf(
                FilterGroupFactory.create(),
                FilterGroupFactory.create(),
                FilterGroupFactory.create()
            ),
            onSeeAllClick = FilterGroupNoOpClick,
            onFilterClick = FilterNoOpClick
        )
    }
}
