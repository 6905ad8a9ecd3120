/*
 * Passes a modifier, nullable selection, item list, selection callback and optional error text
 * straight to DropdownMenu when invoked; unlike DropdownContent it adds no padding, icon or
 * listener wrapping, leaving layout to the caller.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.DropdownMenu

class DropdownMenuContent(
    private val modifier: Modifier,
    private val selected: String?,
    private val items: List<String>,
    private val onItemSelected: (value: String) -> Unit,
    private val errorText: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DropdownMenu(
            modifier = modifier,
            selected = selected,
            items = items,
            onItemSelected = onItemSelected,
            errorText = errorText,
        )
    }
}
