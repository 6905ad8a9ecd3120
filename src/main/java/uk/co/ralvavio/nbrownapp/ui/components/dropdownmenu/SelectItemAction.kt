/*
 * Click action for one dropdown row that records the chosen item, closes the menu, then notifies
 * the caller.
 */
package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class SelectItemAction(
	private val selected: Ref.ObjectRef<Any?>,
	private val item: Any,
	private val onItemSelected: (Any) -> Unit,
	private val expanded: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		// The ref is written and the menu collapsed before the callback runs.
		selected.element = item
		expanded.value = false
		onItemSelected(item)
	}
}
