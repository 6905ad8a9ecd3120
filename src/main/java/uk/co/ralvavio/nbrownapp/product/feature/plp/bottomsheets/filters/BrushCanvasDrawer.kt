/*
 * Fills a circle with the given brush; being a DrawScope-to-Unit function, it can be passed
 * straight to a Canvas onDraw parameter.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class BrushCanvasDrawer(
    private val brush: Brush,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(
            brush = brush,
            radius = scope.size.width / 2,
            center = scope.center,
        )
    }
}
