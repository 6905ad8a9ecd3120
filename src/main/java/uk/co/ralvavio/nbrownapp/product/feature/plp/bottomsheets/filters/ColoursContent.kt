/*
 * Shows a 24dp colour swatch: a circle filled with a sweep gradient over the given colours, drawn
 * by BrushCanvasDrawer.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun ColoursContent(colours: List<Color>) {
    // The canvas is square, so the half-width radius makes the circle touch all four edges.
    Canvas(Modifier.size(24.dp), onDraw = BrushCanvasDrawer(Brush.sweepGradient(colours)))
}
