/*
 * A seek bar used only to display a rating; every constructor disables it so the user cannot drag
 * it.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class StarRatingSeekBar : AppCompatSeekBar {
    constructor(context: Context) : super(context) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isEnabled = false
    }

    /**
     * The step works out to 1 (100 / 100.0f). A rating of 4.7 therefore gives progress (4 − 1) =
     * 3, and max is 99.
     */
    fun setStarRating(productRating: Float) {
        visibility = VISIBLE
        val step = (100 / 100.0f).toInt()

        progress = (productRating * step).toInt() - step

        max = (100.0f * step).toInt() - step
    }
}
