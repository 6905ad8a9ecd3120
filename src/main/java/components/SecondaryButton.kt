/*
 * Builds a Material outlined button at a fixed 48dp height with a bold size-16 label, in one
 * caller-chosen colour.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * Outlined design-system button: the border and the label take [textColor].
 */
@Composable
fun SecondaryButton(text: String, modifier: Modifier = Modifier, textColor: Color, onClick: () -> Unit) {
    // height(48.dp) is chained after the caller's modifier, so the fixed height applies whatever
    // the caller set. contentColor reaches the label through LocalContentColor.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        border = BorderStroke(1.dp, textColor),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor)
    ) {
        // The Text sets no colour of its own, so it shows the content colour given above.
        Text(text = text, fontSize = TextSizes.fontSize16, fontWeight = FontWeight.Bold)
    }
}
