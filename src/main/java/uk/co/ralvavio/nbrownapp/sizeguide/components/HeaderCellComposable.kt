package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.layout.n3_2
import androidx.compose.runtime.Composer
import sizeguideui.HeaderCell
import wb.o2

internal class HeaderCellComposable(val scope: n3_2, val name: String, val index: Int, val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Only changed is passed on, with bit 0 forced on; p2 unused.
     */
    override fun invoke(p1: Composer, p2: Int) = HeaderCell(scope, name, index, p1, o2(changed or 0b1))
}
