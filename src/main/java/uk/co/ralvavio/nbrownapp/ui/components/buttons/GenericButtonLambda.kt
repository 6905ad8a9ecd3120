package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import components.Composables
import kotlin.jvm.internal.Lambda
import util.ComposeUtils

class GenericButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter?,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Repeats Composables.GenericButton with the captured arguments. Incoming flags are
        // ignored, and changed gets bit 0 set, so 2 becomes 3.
        Composables.GenericButton(title, modifier, icon, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1), default)
    }
}
