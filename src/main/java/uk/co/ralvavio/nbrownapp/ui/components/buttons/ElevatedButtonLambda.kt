/*
 * Stores every argument of a Composables.ElevatedButton call and replays that call on each invoke,
 * so the button can be handed around as a composable function value. This class never calls
 * onClick itself; it only passes the handler on.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import components.Composables

/**
 * titleColor and backgroundColor are kept as raw Long values and are never converted here.
 */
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
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Repeats Composables.ElevatedButton with the captured arguments in their declared order.
        // fontWeight, buttonElevation, icon and borderStroke may be null.
        Composables.ElevatedButton(title, modifier, fontWeight, titleColor, backgroundColor, buttonElevation, icon, borderStroke, onClick)
    }
}
