/*
 * Gold star rating image that loads a clip background and an outline image in each of its three
 * constructors, so every construction path ends up in the same state.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import uk.co.ralvavio.nbrownapp.DrawableIds

/**
 * No method here changes the background level after loading it, so how much of the clipped
 * background shows depends on the level it already has or on code that sets it from outside this
 * class.
 */
class PercentGoldStarRatingView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        setBackgroundResource(DrawableIds.star_rating_clip_background)
        setImageResource(DrawableIds.start_rating_outline)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(DrawableIds.star_rating_clip_background)
        setImageResource(DrawableIds.start_rating_outline)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(DrawableIds.star_rating_clip_background)
        setImageResource(DrawableIds.start_rating_outline)
    }

}
