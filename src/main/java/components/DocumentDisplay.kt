/*
 * Lays out a full-width column whose title uses text size 18 in bold. The caller's content comes
 * last, below the divider.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

/**
 * Bottom-sheet body of the design system: a bold title line, a divider, then the content.
 */
@Composable
fun DocumentDisplay(text: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The 16dp side padding and 20dp top and bottom padding belong to the title alone.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            fontSize = TextSizes.fontSize18,
            fontWeight = FontWeight.Bold
        )
        Divider()
        // Content gets the full width with no added padding, so it must set its own insets.
        content()
    }
}
