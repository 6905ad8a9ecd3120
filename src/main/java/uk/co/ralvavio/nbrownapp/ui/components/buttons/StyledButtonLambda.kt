/*
 * Replays a StyledButton call from nine captured arguments, so a button with its own colors, size,
 * padding, icon and border can be passed around as a composable function value.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import units.TextSize

class StyledButtonLambda(
    private val title: String,
    private val titleColor: Long,
    private val backgroundColor: Long,
    private val modifier: Modifier,
    private val titleSize: TextSize?,
    private val textPadding: PaddingValues?,
    private val icon: Painter?,
    private val borderStroke: BorderStroke?,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so the two colors must stay before modifier. titleColor
        // and backgroundColor are both Long, so swapping them would still compile.
        StyledButton(title, titleColor, backgroundColor, modifier, titleSize, textPadding, icon, borderStroke, onClick)
    }
}
