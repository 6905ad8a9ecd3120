/*
 * Wraps content in the default Material theme, then overrides the text style that Material Text
 * reads by default, so text inside takes the app's colour.
 */
package composables

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/** The app's Compose theme: material defaults with the app's text colour. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme {
        // This replaces the body text style MaterialTheme provides with a TextStyle that sets a
        // colour and nothing else. Text calls inside therefore get TextStyle's plain defaults
        // apart from what each call sets.
        CompositionLocalProvider(LocalTextStyle provides TextStyle(color = Color(AppColors.color1.toULong())), content = content)
    }
}
