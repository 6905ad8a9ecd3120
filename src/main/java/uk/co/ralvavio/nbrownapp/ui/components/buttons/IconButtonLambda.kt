package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import util.ComposeUtils

/**
 * Holds the arguments of one d3_2.x call so the same call can be repeated later.
 */
class IconButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused. The captured changed value is passed on with bit 0 forced
        // on, so 4 becomes 5.
        d3_2.x(title, modifier, icon, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1), default)
    }
}
