/*
 * Clip shape for a single star that keeps a rectangle starting at the left edge, whatever the
 * layout direction, and cuts its right side so only the rated fraction of the star shows.
 */
package uk.co.ralvavio.nbrownapp.ui.components.starrating

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class StarRatingShape(val rating: Float, val starCount: Int) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // toRect starts at zero, so rect.right equals the full width; for example rating 3.4 with
        // starCount 4 gives 0.4 times the width.
        val rect = size.toRect()
        // Clips the star so only the part covered by the rating is shown
        val width = (rating - (starCount - 1)) / 1.0f * rect.right
        val newRect =
            rect.copy(right = width)
        return Outline.Rectangle(newRect)
    }
}
