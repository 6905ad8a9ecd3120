/*
 * Holds a rating and a plain Float star size and, when invoked, calls StarRating with those two
 * values and no colour argument.
 */
package uk.co.ralvavio.nbrownapp.ui.components.starrating

import androidx.compose.runtime.Composable

class StarRatingSizedContent(
    private val rating: Float,
    private val starSize: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StarRating(
            rating = rating,
            starSize = starSize,
        )
    }
}
