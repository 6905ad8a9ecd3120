/*
 * Wraps one flat-button call as composable content that can be stored and handed around, then
 * invoked later to draw the button.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import composables.ViewUtils

/**
 * Stores the button arguments and passes them to ViewUtils.FlatButton each time it is composed;
 * background is always Color.Transparent, not caller-chosen.
 */
internal class ButtonContentLambda2(
	private val title: String,
	private val modifier: Modifier,
	private val fontWeight: FontWeight?,
	private val titleColor: Color,
	private val icon: Painter?,
	private val onClick: () -> Unit
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Zero resting and pressed elevation goes with the transparent background, so the button
		// shows no raised surface even while pressed.
		ViewUtils.FlatButton(
			title = title,
			modifier = modifier,
			fontWeight = fontWeight,
			titleColor = titleColor,
			backgroundColor = Color.Transparent,
			elevation = ButtonDefaults.elevation(0.dp, 0.dp),
			icon = icon,
			onClick = onClick
		)
	}
}
