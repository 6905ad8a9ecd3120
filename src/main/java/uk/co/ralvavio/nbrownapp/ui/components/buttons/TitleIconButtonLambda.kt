/*
 * Holds a title, modifier, required icon and click handler, and repeats one TitleIconButton call
 * with them whenever the stored composable is invoked. Here the icon cannot be null.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class TitleIconButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Takes the same arguments as IconButtonLambda but calls TitleIconButton.
        TitleIconButton(title, modifier, icon, onClick)
    }
}
