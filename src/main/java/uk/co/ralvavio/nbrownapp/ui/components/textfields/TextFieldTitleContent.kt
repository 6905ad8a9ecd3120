package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.runtime.Composable

class TextFieldTitleContent(
    private val title: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Invoking this only renders the wrapped title slot.
        title()
    }
}
