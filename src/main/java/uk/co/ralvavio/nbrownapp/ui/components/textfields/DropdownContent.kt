/*
 * Composes a full-width Dropdown with 16 dp horizontal padding and a down-arrow trailing icon,
 * feeding it the selection, item list and selection callback held by this instance.
 */
package uk.co.ralvavio.nbrownapp.ui.components.textfields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composables.Dropdown
import uk.co.ralvavio.nbrownapp.utils.bringIntoViewWithOffset

class DropdownContent(
    private val selected: String?,
    private val items: List<String>,
    private val onItemSelected: (value: String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Dropdown(
            selected = selected ?: "",
            items = items,
            onItemSelected = remember(onItemSelected) { DropdownItemSelectedListener(onItemSelected) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .bringIntoViewWithOffset(),
            trailingIcon = Icons.Filled.KeyboardArrowDown,
        )
    }
}
