package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.text.i0
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuide
import wb.o2

internal class SizeGuideComposable(val sizeGuide: SizeGuide, val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Ignores p2 and passes changed with bit 0 forced to one.
     */
    override fun invoke(p1: Composer, p2: Int) = i0(sizeGuide, p1, o2(changed or 0b1))
}
