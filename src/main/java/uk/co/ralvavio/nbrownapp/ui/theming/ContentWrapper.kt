package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.runtime.Composer

internal class ContentWrapper(
    private val content: (Composer, Int) -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when no input changed and the composer allows skipping
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only bits under mask 14 of dirty reach content; the rest of the enclosing mask is
            // dropped.
            content.invoke(composer, dirty and 14)
        }
    }
}
