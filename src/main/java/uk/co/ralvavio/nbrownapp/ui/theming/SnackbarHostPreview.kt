/*
 * Holds a SnackbarHostState and, when invoked, shows it through Theme.ThemedSnackbarHost, so
 * snackbars posted to that state are drawn by that host.
 */
package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import theme.Theme

internal class SnackbarHostPreview(
    private val hostState: SnackbarHostState,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        Theme.ThemedSnackbarHost(hostState)
    }
}
