package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import units.TextSize
import util.ComposeUtils

/**
 * Colours are kept as the Long values given, and the nullable options are forwarded exactly as
 * captured.
 */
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
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Incoming flags are ignored. changed is passed with bit 0 set, so 0 becomes 1.
        d3_2.b0(title, titleColor, backgroundColor, modifier, titleSize, textPadding, icon, borderStroke, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1), default)
    }
}
