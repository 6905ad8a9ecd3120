/*
 * Holds a composable lambda and, when invoked from composition, draws it inside Theme.AppTheme.
 */
package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.runtime.Composable
import theme.Theme

internal class ContentPreview(
    private val content: @Composable () -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        Theme.AppTheme(content)
    }
}
