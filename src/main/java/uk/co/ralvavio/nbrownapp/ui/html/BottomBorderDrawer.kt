/*
 * Draws a 2 dp line in AppColors.color1 along the bottom edge of the drawing area, from its left
 * corner to its right corner.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/**
 * Sitting exactly on the bottom edge, the line's stroke is centred there, so half of its width
 * falls outside the bounds.
 */
object BottomBorderDrawer : (DrawScope) -> Unit by { drawScope ->
    drawScope.drawLine(
        color = Color(AppColors.color1.toULong()),
        start = Offset(0f, drawScope.size.height),
        end = Offset(drawScope.size.width, drawScope.size.height),
        strokeWidth = with(drawScope) { 2.dp.toPx() }
    )
}
