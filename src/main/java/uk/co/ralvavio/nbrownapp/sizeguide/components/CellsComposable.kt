package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideCell

internal class CellsComposable(val cells: List<SizeGuideCell>, val unit: String) {
    /**
     * Shows the captured row in the captured unit.
     */
    @Composable
    operator fun invoke() = SizeGuideCells(cells, unit)
}
