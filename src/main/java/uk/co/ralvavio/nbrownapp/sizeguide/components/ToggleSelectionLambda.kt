/*
 * Records the toggle's text as the current selection on every call, and passes it to the change
 * callback only when selected.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.MutableState

internal class ToggleSelectionLambda(
    private val toggleText: Any,
    private val onToggleChange: (Any) -> Unit,
    private val currentSelectionDelegate: MutableState<in Any?>
): (Boolean)->Unit{
    override fun invoke(isSelected: Boolean) {
        this.currentSelectionDelegate.value = this.toggleText
        if (isSelected) this.onToggleChange(this.toggleText)
    }
}
