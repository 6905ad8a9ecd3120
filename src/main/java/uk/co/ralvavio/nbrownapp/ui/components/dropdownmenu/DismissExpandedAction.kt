/*
 * Click handler that closes a dropdown by setting the shared expanded state to false.
 */
package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

import androidx.compose.runtime.MutableState

internal class DismissExpandedAction(
	private val expanded: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		expanded.value = false
	}
}
