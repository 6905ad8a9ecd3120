package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.text.c0
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideCell
import wb.o2

internal class CellsComposable(val cells: List<SizeGuideCell>, val unit: String, val changed: Int) : (Composer, Int) -> Unit {
    /**
     * p2 is ignored; changed goes on with bit 0 always forced on.
     */
    override fun invoke(p1: Composer, p2: Int) = c0(cells, unit, p1, o2(changed or 0b1))
}
