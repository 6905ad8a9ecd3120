/*
 * Holds a composable lambda and calls it directly when invoked from composition.
 */
package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.runtime.Composable

internal class ContentWrapper(
    private val content: @Composable () -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
