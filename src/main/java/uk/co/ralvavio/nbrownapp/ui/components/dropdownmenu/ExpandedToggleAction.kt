/*
 * Click handler that flips the shared expanded state.
 */
package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

import androidx.compose.runtime.MutableState

internal class ExpandedToggleAction(
	private val expanded: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		expanded.value = !expanded.value
	}
}
