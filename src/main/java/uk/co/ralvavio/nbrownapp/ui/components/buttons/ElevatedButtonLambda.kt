package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import components.Composables
import kotlin.jvm.internal.Lambda
import util.ComposeUtils

class ElevatedButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val fontWeight: FontWeight?,
    private val titleColor: Long,
    private val backgroundColor: Long,
    private val buttonElevation: ButtonElevation?,
    private val icon: Painter?,
    private val borderStroke: BorderStroke?,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Repeats Composables.ElevatedButton with the captured arguments in their declared order.
        // fontWeight, buttonElevation, icon and borderStroke may be null. Incoming flags are
        // ignored, and changed is passed with bit 0 set.
        Composables.ElevatedButton(title, modifier, fontWeight, titleColor, backgroundColor, buttonElevation, icon, borderStroke, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1), default)
    }
}
