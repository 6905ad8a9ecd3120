package uk.co.ralvavio.nbrownapp.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * The app's filled button: bold title on charcoal, with an optional icon 16dp after the title.
 */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, icon: Painter? = null, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(AppColors.color1.toULong()),
            contentColor = Color(AppColors.color2.toULong()),
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    ) {
        // The title takes the button's content colour; the themed text style would draw it in charcoal on charcoal.
        Text(text = text, color = Color(AppColors.color2.toULong()), fontSize = TextSizes.fontSize16, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
        if (icon != null) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * A text-only button drawn as an underlined link.
 */
@Composable
fun TextLinkButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color(AppColors.color1.toULong()),
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = textColor, fontSize = TextSizes.fontSize16, textDecoration = TextDecoration.Underline)
    }
}
