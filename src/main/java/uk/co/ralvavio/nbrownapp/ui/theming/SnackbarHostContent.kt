package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * The app's snackbar host: every snackbar it shows is drawn by SnackbarContent.
 */
internal class SnackbarHostContent(
    private val hostState: SnackbarHostState,
    private val dirty: Int
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(hostState) { SnackbarContent(it) }
    }
}
