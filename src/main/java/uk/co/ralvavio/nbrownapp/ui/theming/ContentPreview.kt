package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.runtime.Composer

import compose.ComposeFunctions
import theme.Theme

internal class ContentPreview(
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // OR-ing 1 into changed makes AppTheme recompose content instead of skipping when rerun.
        Theme.AppTheme(content, composer, ComposeFunctions.updateChangedFlags(changed or 1))
    }
}
