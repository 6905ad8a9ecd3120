package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import units.TextSize

// The app's buttons that the button lambdas repeat: one styled button and the colourings the
// lambdas ask for.

/**
 * A button's content: the title, 24 by 16 padding unless [textPadding] is given, and the icon
 * 16dp after the title.
 */
@Composable
internal fun ButtonTitle(
    title: String,
    titleSize: TextSize? = null,
    textPadding: PaddingValues? = null,
    icon: Painter? = null,
    fontWeight: FontWeight? = FontWeight.Medium,
    titleColor: Color = Color.Unspecified,
) {
    Row(
        modifier = Modifier.padding(textPadding ?: PaddingValues(horizontal = 24.dp, vertical = 16.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = titleColor,
            fontSize = titleSize ?: TextSizes.fontSize16,
            fontWeight = fontWeight,
            lineHeight = 24.sp,
        )
        if (icon != null) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/** The one button the others are drawn with: colours, elevation, border and the title's look. */
@Composable
internal fun ColouredButton(
    title: String,
    titleColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    titleSize: TextSize? = null,
    textPadding: PaddingValues? = null,
    icon: Painter? = null,
    borderStroke: BorderStroke? = null,
    fontWeight: FontWeight? = FontWeight.Medium,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = elevation,
        border = borderStroke,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = titleColor),
        contentPadding = PaddingValues(0.dp),
    ) {
        ButtonTitle(title, titleSize, textPadding, icon, fontWeight)
    }
}

/** A button in the given title and background colours, with an optional border. */
@Composable
fun StyledButton(
    title: String,
    titleColor: Long,
    backgroundColor: Long,
    modifier: Modifier = Modifier,
    titleSize: TextSize? = null,
    textPadding: PaddingValues? = null,
    icon: Painter? = null,
    borderStroke: BorderStroke? = null,
    onClick: () -> Unit,
) {
    ColouredButton(
        title, Color(titleColor.toULong()), Color(backgroundColor.toULong()), modifier, titleSize, textPadding, icon,
        borderStroke, onClick = onClick,
    )
}

/** The charcoal button with a title size and padding of the caller's choosing. */
@Composable
fun SizedButton(
    title: String,
    modifier: Modifier = Modifier,
    titleSize: TextSize? = null,
    textPadding: PaddingValues? = null,
    icon: Painter? = null,
    onClick: () -> Unit,
) {
    StyledButton(title, AppColors.color2, AppColors.color1, modifier, titleSize, textPadding, icon, null, onClick)
}

/** The white button, with a charcoal border when [hasBorder]. */
@Composable
fun BorderedButton(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    hasBorder: Boolean = true,
    onClick: () -> Unit,
) {
    StyledButton(
        title, AppColors.color1, AppColors.color2, modifier, icon = icon,
        borderStroke = if (hasBorder) BorderStroke(1.dp, Color(AppColors.color1.toULong())) else null,
        onClick = onClick,
    )
}

/** The charcoal button with its icon after the title. */
@Composable
fun IconTitleButton(title: String, modifier: Modifier = Modifier, icon: Painter, onClick: () -> Unit) {
    StyledButton(title, AppColors.color2, AppColors.color1, modifier, icon = icon, onClick = onClick)
}

/** The bordered white button with its icon after the title. */
@Composable
fun TitleIconButton(title: String, modifier: Modifier = Modifier, icon: Painter, onClick: () -> Unit) {
    BorderedButton(title, modifier, icon, true, onClick)
}
