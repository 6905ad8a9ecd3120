package uk.co.ralvavio.nbrownapp.ui.components.checkbox

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composable

/**
 * Composable content that forwards text, checked state, change callback and error text unchanged
 * to d3_2.i.
 */
internal class CheckboxWithErrorLambda(
	private val text: String,
	private val checked: Boolean,
	private val onCheckedChange: (Boolean) -> Unit,
	private val errorText: String
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		d3_2.i(
			text = text,
			checked = checked,
			onCheckedChange = onCheckedChange,
			errorText = errorText
		)
	}
}
