package uk.co.ralvavio.nbrownapp.sizeguide.components

import androidx.compose.runtime.Composable
import sizeguideui.ToggleButton

internal class ToggleButtonComposable(
    val text: String,
    val isSelected: Boolean,
    val onValueChanged: (Boolean) -> Unit
) {
    /**
     * Shows the captured button; captured arguments pass straight through.
     */
    @Composable
    operator fun invoke() = ToggleButton(text, isSelected, onValueChanged)
}
