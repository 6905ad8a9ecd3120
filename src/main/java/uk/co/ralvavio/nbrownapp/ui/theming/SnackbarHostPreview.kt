package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

import compose.ComposeFunctions
import theme.Theme

internal class SnackbarHostPreview(
    private val hostState: SnackbarHostState,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // OR-ing 1 into changed makes ThemedSnackbarHost recompose instead of skipping when this
        // lambda reruns.
        Theme.ThemedSnackbarHost(hostState, composer, ComposeFunctions.updateChangedFlags(changed or 1))
    }
}
