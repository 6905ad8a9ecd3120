/*
 * A horizontal bar that shows a rating as a filled fraction. Each constructor sets a layered
 * background and keeps its clip layer, and setBarRating changes that layer's level from a rating
 * on a scale of 5.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.ResourceIds

class PercentBarRatingView : AppCompatImageView {
    /**
     * This is found by layer id in the background; the casts throw ClassCastException if the
     * background is not a LayerDrawable or the layer is not a ClipDrawable.
     */
    val clipDrawable: ClipDrawable

    constructor(context: Context) : super(context) {
        setBackgroundResource(DrawableIds.bar_rating_clip_background)
        val layers = background as LayerDrawable
        clipDrawable = layers.findDrawableByLayerId(ResourceIds.clip_drawable) as ClipDrawable
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(DrawableIds.bar_rating_clip_background)
        val layers = background as LayerDrawable
        clipDrawable = layers.findDrawableByLayerId(ResourceIds.clip_drawable) as ClipDrawable
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundResource(DrawableIds.bar_rating_clip_background)
        val layers = background as LayerDrawable
        clipDrawable = layers.findDrawableByLayerId(ResourceIds.clip_drawable) as ClipDrawable
    }

    /**
     * ClipDrawable shows level/10000 of its image, so each rating point maps to 2000. For example,
     * 3.5 gives 7000 and a 70% bar. A rating of exactly 0 hides the view instead.
     */
    fun setBarRating(productRating: Float) {
        if (productRating == 0f) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            val progress = (10000 / 5.0f * productRating).toInt()
            clipDrawable.level = progress
        }
    }
}
