/*
 * Captures the saved state, click handler and modifier for WishlistButton and replays them on
 * invoke, so the button can be handed around as a plain composable lambda.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.WishlistButton

class WishlistButtonContent(
    private val isSaved: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WishlistButton(
            isSaved = isSaved,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
