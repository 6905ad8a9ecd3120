/*
 * Builds the open dropdown's body from a list of items. Each row shares the selected ref and
 * expanded state with its click action, so choosing a row updates both.
 */
package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class DropdownMenuContent(
	private val items: List<Any>,
	private val selected: Ref.ObjectRef<Any?>,
	private val onItemSelected: (Any) -> Unit,
	private val expanded: MutableState<Boolean>,
	private val visualTransformation: (Any) -> String
) : @Composable (ColumnScope) -> Unit {
	/**
	 * Rows follow list order, and an empty list gives an empty menu; a duplicated item gets its
	 * own row with an identical action.
	 */
	@Composable
	override fun invoke(columnScope: ColumnScope) {
		// Add items to the dropdown menu
		items.forEach { item ->
			DropdownMenuItem(
				onClick = SelectItemAction(selected, item, onItemSelected, expanded),
				content = { DropdownItemContent(visualTransformation, item)(this) }
			)
		}
	}
}
