/*
 * Wraps a composable label slot so that invoking the instance emits that label exactly as given.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.runtime.Composable

class TextFieldLabelContent(
    private val label: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        label()
    }
}
