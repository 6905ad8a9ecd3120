package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.layout.n3_2
import androidx.compose.runtime.Composer
import sizeguideui.ValueCell
import wb.o2

internal class ValueCellComposable(val scope: n3_2, val value: String, val changed: Int) : (Composer, Int) -> Unit {
    /**
     * p2 is unused; changed is passed with its lowest bit always set.
     */
    override fun invoke(p1: Composer, p2: Int) = ValueCell(scope, value, p1, o2(changed or 0b1))
}
