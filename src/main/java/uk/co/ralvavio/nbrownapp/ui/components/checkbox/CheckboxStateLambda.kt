/*
 * Composable content that draws CheckboxState from the captured checked and error flags.
 */
package uk.co.ralvavio.nbrownapp.ui.components.checkbox

import androidx.compose.runtime.Composable

internal class CheckboxStateLambda(
	private val checked: Boolean,
	private val error: Boolean
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		CheckboxState(checked, error)
	}
}
