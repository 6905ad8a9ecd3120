package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composer
import sizeguideui.ToggleGroup
import wb.o2

internal class ToggleGroupComposable(
    private val toggleStates: List<Any>,
    private val onToggleChange: (Any) -> Unit,
    private val changed: Int
): (Composer, Int) -> Unit {
    /**
     * p2 is dropped; changed is passed on with its lowest bit always set.
     */
    override fun invoke(p1: Composer, p2: Int) = ToggleGroup(this.toggleStates, this.onToggleChange, p1, o2(this.changed or 0b1))
}
