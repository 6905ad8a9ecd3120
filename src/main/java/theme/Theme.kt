package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.ui.theming.FontFamilyProvider
import uk.co.ralvavio.nbrownapp.ui.theming.SnackbarHostContent
import uk.co.ralvavio.nbrownapp.ui.theming.ThemedContent

/**
 * The app's Compose theme: Material with the app's font family, and ThemedContent's text style
 * around the content.
 */
object Theme {
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        MaterialTheme(typography = Typography(defaultFontFamily = FontFamilyProvider())) {
            ThemedContent(content, 0)()
        }
    }

    @Composable
    fun ThemedSnackbarHost(hostState: SnackbarHostState) {
        SnackbarHostContent(hostState, 0)()
    }
}
