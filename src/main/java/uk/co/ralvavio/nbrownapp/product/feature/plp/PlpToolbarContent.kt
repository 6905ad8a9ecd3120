/*
 * Renders the page's toolbar by handing the view model and the sort and filter tab callbacks to
 * PlpToolbarSection, unchanged, whenever it is invoked.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import kotlin.Unit

internal class PlpToolbarContent(
    private val viewModel: PlpViewModel,
    private val onSortTabClick: () -> Unit,
    private val onFilterTabClick: () -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
    PlpToolbarSection(
        viewModel = viewModel,
        onSortTabClick = onSortTabClick,
        onFilterTabClick = onFilterTabClick
    )
}
}
