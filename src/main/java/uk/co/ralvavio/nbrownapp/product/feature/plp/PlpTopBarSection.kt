/*
 * Draws FixedPlpTopBar when invoked, forwarding the stored title together with the back and
 * account click callbacks as they were given.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable

internal class PlpTopBarSection(
    private val plpTitle: String,
    private val onBackClick: () -> Unit,
    private val onAccountClick: () -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
    FixedPlpTopBar(plpTitle = plpTitle, onBackClick = onBackClick, onAccountClick = onAccountClick)
}
}
