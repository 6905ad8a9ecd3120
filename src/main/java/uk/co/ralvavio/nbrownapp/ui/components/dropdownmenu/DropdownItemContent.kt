/*
 * Composable row content that shows one dropdown item as 16-size text, using the caller's
 * visualTransformation to turn the item into its label.
 */
package uk.co.ralvavio.nbrownapp.ui.components.dropdownmenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

internal class DropdownItemContent(
	private val visualTransformation: (Any) -> String,
	private val item: Any
) : @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(rowScope: RowScope) {
		Text(
			text = visualTransformation.invoke(item),
			fontSize = TextSizes.fontSize16
		)
	}
}
