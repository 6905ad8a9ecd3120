/*
 * Captures a SizedButton call, including an optional title size and text padding, as a composable
 * function value. Each invoke repeats the call with the values fixed at construction, so later
 * changes in the caller are not seen.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import units.TextSize

class SizedButtonLambda(
    private val title: String,
    private val modifier: Modifier,
    private val titleSize: TextSize?,
    private val textPadding: PaddingValues?,
    private val icon: Painter?,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // titleSize, textPadding and icon may be null and reach SizedButton unchanged.
        SizedButton(title, modifier, titleSize, textPadding, icon, onClick)
    }
}
