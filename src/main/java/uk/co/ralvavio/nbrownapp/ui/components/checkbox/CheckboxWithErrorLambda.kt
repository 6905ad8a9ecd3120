package uk.co.ralvavio.nbrownapp.ui.components.checkbox

import androidx.compose.runtime.Composable

/**
 * Composable content that forwards text, checked state, change callback and error text unchanged
 * to CheckboxWithError.
 */
internal class CheckboxWithErrorLambda(
	private val text: String,
	private val checked: Boolean,
	private val onCheckedChange: (Boolean) -> Unit,
	private val errorText: String
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		CheckboxWithError(
			text = text,
			checked = checked,
			onCheckedChange = onCheckedChange,
			errorText = errorText
		)
	}
}
