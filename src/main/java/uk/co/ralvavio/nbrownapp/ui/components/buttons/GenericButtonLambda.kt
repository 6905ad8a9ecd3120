/*
 * Wraps one Composables.GenericButton call with its title, modifier, optional icon and click
 * handler, so the call can be stored and replayed as a composable function value.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import components.Composables

class GenericButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter?,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Repeats Composables.GenericButton with the captured arguments.
        Composables.GenericButton(title, modifier, icon, onClick)
    }
}
