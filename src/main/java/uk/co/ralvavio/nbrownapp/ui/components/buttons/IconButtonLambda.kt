package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Holds the arguments of one IconTitleButton call so the same call can be repeated later.
 */
class IconButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconTitleButton(title, modifier, icon, onClick)
    }
}
