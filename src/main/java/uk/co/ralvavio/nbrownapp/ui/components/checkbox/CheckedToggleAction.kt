/*
 * Click handler that reports the opposite of the captured checked value.
 */
package uk.co.ralvavio.nbrownapp.ui.components.checkbox

internal class CheckedToggleAction(
	private val onCheckedChange: (Boolean) -> Unit,
	private val checked: Boolean
) : () -> Unit {
	override fun invoke() {
		onCheckedChange(!checked)
	}
}
