/*
 * Draws a 2 dp line in AppColors.color1 across the top edge of the drawing area, from left to
 * right.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/**
 * Because the line lies on the edge, half of the stroke falls above the bounds.
 */
object TopBorderDrawer : (DrawScope) -> Unit by { drawScope ->
    drawScope.drawLine(
        color = Color(AppColors.color1.toULong()),
        start = Offset(0f, 0f),
        end = Offset(drawScope.size.width, 0f),
        strokeWidth = with(drawScope) { 2.dp.toPx() }
    )
}
