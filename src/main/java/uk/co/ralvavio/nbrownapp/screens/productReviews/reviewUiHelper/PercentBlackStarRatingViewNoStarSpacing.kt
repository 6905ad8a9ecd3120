/*
 * Draws a five-star rating as a black outline image over a clipped background whose level sets how
 * much of the stars appear filled. Each constructor loads the same background and outline, so the
 * view starts in the clipped state whichever constructor runs. setRating switches between a grey
 * look for zero and the clipped look for any other value, reloading the resources on every
 * non-zero call so either state can follow the other.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import uk.co.ralvavio.nbrownapp.DrawableIds

class PercentBlackStarRatingViewNoStarSpacing : AppCompatImageView {

    constructor(context: Context) : super(context){
        setBackgroundResource(DrawableIds.star_rating_black_clip_background)
        setImageResource(DrawableIds.start_rating_black_outline)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background)
        setImageResource(DrawableIds.start_rating_black_outline)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background)
        setImageResource(DrawableIds.start_rating_black_outline)
    }

    /**
     * Only a value of exactly zero takes the grey branch; every other value, including one outside
     * 0 to 5, goes through the clip branch.
     */
    fun setRating(value: Float) {
        if (value == 0f) {
            background = ColorDrawable(Color.TRANSPARENT)
            setImageResource(DrawableIds.star_rating_grey_filled)
        } else {
            // ClipDrawable levels run from 0 to 10000 across the five stars
            val level = (10000f / 5 * value).toInt()
            // The background must be reloaded here because a previous zero rating left a
            // ColorDrawable, which the ClipDrawable cast below cannot take; the cast also needs
            // this resource to inflate to a ClipDrawable. For 3.5 stars the level is 2000 * 3.5 =
            // 7000.
            setBackgroundResource(DrawableIds.star_rating_black_clip_background)
            setImageResource(DrawableIds.start_rating_black_outline)
            (background as ClipDrawable).level = level
        }
    }

}
