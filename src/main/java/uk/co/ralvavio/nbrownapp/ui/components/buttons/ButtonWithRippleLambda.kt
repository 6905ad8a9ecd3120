/*
 * Packs a ripple-button call into an object usable as composable content, so the button is drawn
 * only when that content is invoked.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import composables.ViewUtils

/**
 * Unlike ButtonContentLambda2, this takes a rippleColor and fixes no background or elevation;
 * everything goes to ViewUtils.RippleButton.
 */
internal class ButtonWithRippleLambda(
	private val title: String,
	private val modifier: Modifier,
	private val fontWeight: FontWeight?,
	private val titleColor: Color,
	private val rippleColor: Color,
	private val icon: Painter?,
	private val onClick: () -> Unit
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// The ripple colour and every other captured value reach RippleButton as given.
		ViewUtils.RippleButton(
			title = title,
			modifier = modifier,
			fontWeight = fontWeight,
			titleColor = titleColor,
			rippleColor = rippleColor,
			icon = icon,
			onClick = onClick
		)
	}
}
