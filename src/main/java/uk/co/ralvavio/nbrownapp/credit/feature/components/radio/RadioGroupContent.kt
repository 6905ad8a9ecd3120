/*
 * Wraps a radio options group call in a class whose composable invoke renders it from the stored
 * options, current selection, error flag and selection callback.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components.radio

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.RadioOptionsGroup

private class RadioGroupContent(private val options: List<RadioOption>, private val selectedOption: Any?, private val error: Boolean, private val onOptionSelected: (RadioOption) -> Unit) {
    @Composable
    operator fun invoke() {
        RadioOptionsGroup(options, selectedOption, error, onOptionSelected)
    }
}
