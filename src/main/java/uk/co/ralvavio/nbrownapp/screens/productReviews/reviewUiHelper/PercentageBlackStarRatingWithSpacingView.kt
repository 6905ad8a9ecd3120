/*
 * Draws a five-star rating with spaced stars as a black outline image over a clipped background
 * whose level controls how much appears filled. All three constructors load the same pair of
 * resources. setRating shows a grey spaced set of stars for zero and otherwise sets the clip
 * level, reloading the clip resources only when a zero rating has swapped them out. Repeated
 * non-zero ratings therefore keep the same drawable and only change its level.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import uk.co.ralvavio.nbrownapp.DrawableIds

class PercentageBlackStarRatingWithSpacingView : AppCompatImageView {

    constructor(context: Context) : super(context){
        setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
        setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
        setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
        setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
    }

    /**
     * Callers pass a star count on a 0 to 5 scale; fractional values clip part-way through a star.
     */
    fun setRating(value: Float) {
        // The zero check is an exact float comparison, so a tiny non-zero value still goes through
        // the clip branch.
        if (value == 0f) {
            background = ColorDrawable(Color.TRANSPARENT)
            setImageResource(DrawableIds.star_rating_grey_filled_with_spacing)
        } else {
            // Restores the clip background and outline image when a zero rating replaced them,
            // then skips the level update if the background is still not a ClipDrawable.
            if (background !is ClipDrawable) {
                setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
                setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
            }
            // For a rating of 4.2 the level is 10000 / 5 * 4.2 = 8400, revealing 84 percent of the
            // clip range; values are truncated by toInt.
            if (background is ClipDrawable) {
                // ClipDrawable levels run from 0 to 10000 across the five stars
                val level = (10000f / 5 * value).toInt()
                (background as ClipDrawable).level = level
            }
        }
    }

}
