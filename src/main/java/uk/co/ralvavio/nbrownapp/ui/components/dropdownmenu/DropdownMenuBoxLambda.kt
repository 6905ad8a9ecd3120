package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import composables.ViewUtils

/**
 * Captures the dropdown arguments and passes them unchanged to ViewUtils.DropdownMenuBox on each
 * composition; selectedItem and items are non-null here.
 */
internal class DropdownMenuBoxLambda(
	private val selectedItem: Any,
	private val items: List<Any>,
	private val onItemSelected: (Any) -> Unit,
	private val modifier: Modifier,
	private val dropDownIcon: ImageVector?,
	private val visualTransformation: (Any) -> String
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		ViewUtils.DropdownMenuBox(
			selectedItem = selectedItem,
			items = items,
			onItemSelected = onItemSelected,
			modifier = modifier,
			dropDownIcon = dropDownIcon,
			visualTransformation = visualTransformation
		)
	}
}
