/*
 * Wraps a composable title slot so that invoking the instance emits that title exactly as given.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.runtime.Composable

class TextFieldTitleContent(
    private val title: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        title()
    }
}
