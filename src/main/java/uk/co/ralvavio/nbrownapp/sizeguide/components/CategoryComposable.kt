package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.foundation.text.g
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideTable
import wb.o2

internal class CategoryComposable(val category: SizeGuideTable, val changed: Int) : (Composer, Int) -> Unit {
 /**
  * p2 is ignored; bit 0 of changed is always set before passing on.
  */
 override fun invoke(p1: Composer, p2: Int) = g(category, p1, o2(changed or 0b1))
}
