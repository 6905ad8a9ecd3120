package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composer
import sizeguideui.ToggleButton
import wb.o2

internal class ToggleButtonComposable(
    val text: String,
    val isSelected: Boolean,
    val onValueChanged: (Boolean) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Captured arguments pass straight through; changed gets bit 0 set, p2 ignored.
     */
    override fun invoke(p1: Composer, p2: Int) = ToggleButton(text, isSelected, onValueChanged, p1, o2(changed or 0b1))
}
