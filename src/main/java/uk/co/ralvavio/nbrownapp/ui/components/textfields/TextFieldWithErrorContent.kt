/*
 * Bundles a modifier, title slot, optional error text and field content, and on invoke composes
 * BaseTextField with them unchanged, so a complete field can fill any composable slot.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TextFieldWithErrorContent(
    private val modifier: Modifier,
    private val title: @Composable () -> Unit,
    private val errorText: String?,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BaseTextField(
            modifier = modifier,
            title = title,
            errorText = errorText,
            content = content,
        )
    }
}
