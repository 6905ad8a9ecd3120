package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu.ToStringMapper
import uk.co.ralvavio.nbrownapp.ui.components.textfields.BaseTextField
import uk.co.ralvavio.nbrownapp.ui.components.textfields.DropdownContent

/** A dropdown of strings showing [selected]; picking one reports it to [onItemSelected]. */
@Composable
fun Dropdown(
    selected: String,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    trailingIcon: ImageVector? = null,
) {
    ViewUtils.DropdownMenuBox(
        selectedItem = selected,
        items = items,
        onItemSelected = { onItemSelected(it as String) },
        modifier = modifier,
        dropDownIcon = trailingIcon,
        visualTransformation = ToStringMapper,
    )
}

/** The string dropdown in the text fields' frame, with the error text under it when given. */
@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    selected: String?,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    errorText: String? = null,
) {
    BaseTextField(
        modifier = modifier,
        content = { DropdownContent(selected, items, onItemSelected)() },
        errorText = errorText,
    )
}
