package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

import compose.ComposeFunctions

/**
 * dirty is the enclosing change mask; only its bits under mask 14 are forwarded, combined with
 * fixed flags.
 */
internal class SnackbarHostContent(
    private val hostState: SnackbarHostState,
    private val dirty: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Skip when no input changed and the composer allows skipping
        if (flags and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing SnackbarContent here means every snackbar this host shows uses that styling.
            ComposeFunctions.snackbarHost(
                hostState,
                null,
                SnackbarContent,
                composer,
                dirty and 14 or 384,
                2
            )
        }
    }
}
