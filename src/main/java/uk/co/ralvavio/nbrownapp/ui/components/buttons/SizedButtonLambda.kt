package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import units.TextSize
import util.ComposeUtils

class SizedButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val titleSize: TextSize?,
    private val textPadding: PaddingValues?,
    private val icon: Painter?,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // titleSize, textPadding and icon may be null and reach d3_2.f0 unchanged. Incoming flags
        // are ignored, and changed gets bit 0 set.
        d3_2.f0(title, modifier, titleSize, textPadding, icon, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1), default)
    }
}
