/*
 * Renders the fixed top bar with the page title and the back and account handlers captured at
 * construction, each passed through unchanged.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable

internal class PlpTopBarContent(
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
