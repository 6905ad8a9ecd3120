/*
 * Holds toggle states and a change callback, and passes both unchanged to ToggleGroup when invoked
 * as a composable.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composable
import sizeguideui.ToggleGroup

internal class ToggleGroupComposable(
    private val toggleStates: List<Any>,
    private val onToggleChange: (Any) -> Unit
) {
    /**
     * Shows the captured toggles.
     */
    @Composable
    operator fun invoke() = ToggleGroup(this.toggleStates, this.onToggleChange)
}
