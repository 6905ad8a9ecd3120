/*
 * Draws five stars. Each star is a grey base icon. When the rating passes the star's start, a
 * second icon in ratingColor is laid over it, clipped by StarRatingShape from the rating and the
 * star's number.
 */
package uk.co.ralvavio.nbrownapp.ui.components.starrating

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

/** Five stars: each is filled in [ratingColor] as far as [rating] reaches it, the rest grey. */
@Composable
fun StarRating(rating: Float, ratingColor: Color, starSize: Dp) {
    Row {
        for (starCount in 1..5) {
            Box {
                // The grey base is always drawn, so the part of a star that the clipped overlay
                // does not cover stays grey.
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(starSize), tint = Color(AppColors.color4.toULong()))
                // Star n gets an overlay only when rating > n - 1. With rating 3.5, stars 1 to 4
                // get one and star 5 stays grey; a rating of 0 colours no star.
                if (rating > starCount - 1) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(starSize).clip(StarRatingShape(rating, starCount)),
                        tint = ratingColor,
                    )
                }
            }
        }
    }
}

/** The charcoal rating with stars [starSize] dp wide. */
@Composable
fun StarRating(rating: Float, starSize: Float) {
    // The Float size is taken as dp, so 12f gives 12.dp stars.
    StarRating(rating, Color(AppColors.color1.toULong()), starSize.dp)
}
