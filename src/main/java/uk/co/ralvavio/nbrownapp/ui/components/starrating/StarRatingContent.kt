/*
 * Stores a rating, colour and Dp star size and composes StarRating with exactly those values when
 * invoked as a composable lambda.
 */
package uk.co.ralvavio.nbrownapp.ui.components.starrating

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class StarRatingContent(
    private val rating: Float,
    private val ratingColor: Color,
    private val starSize: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StarRating(
            rating = rating,
            ratingColor = ratingColor,
            starSize = starSize,
        )
    }
}
