package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import util.ComposeUtils

class BorderedButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val icon: Painter?,
    private val hasBorder: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // hasBorder reaches d3_2.e0 as captured. Incoming flags are ignored, and changed is
        // forwarded with bit 0 set.
        d3_2.e0(title, modifier, icon, hasBorder, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1), default)
    }
}
