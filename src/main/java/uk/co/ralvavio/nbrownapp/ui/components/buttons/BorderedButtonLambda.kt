/*
 * Captures the arguments of one BorderedButton call as a composable function value, so each later
 * invoke renders the same button with the same title, modifier, icon and handler.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class BorderedButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter?,
    private val hasBorder: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // hasBorder reaches BorderedButton as captured.
        BorderedButton(title, modifier, icon, hasBorder, onClick)
    }
}
