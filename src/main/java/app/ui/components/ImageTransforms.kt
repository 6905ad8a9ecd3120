package app.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/** Drawables and transformations the image loaders apply. */
object ImageTransforms {

    /** A light grey rounded rectangle with the given corner radius and outline width, in pixels. */
    fun roundedCorners(context: Context, cornerRadius: Float, strokeWidth: Float): Drawable =
        GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(Color.rgb(0xF2, 0xF2, 0xF2))
            setStroke(strokeWidth.toInt(), Color.rgb(0xE0, 0xE0, 0xE0))
        }

    /** The light grey shown in place of an image that is not loaded yet. */
    fun placeholderDrawable(context: Context): Drawable = roundedCorners(context, 0f, 0f)

    /** A running progress spinner of the given radius and stroke width, in pixels. */
    fun progressDrawable(context: Context, centerRadius: Float, strokeWidth: Float): Drawable =
        CircularProgressDrawable(context).apply {
            this.centerRadius = centerRadius
            this.strokeWidth = strokeWidth
            start()
        }
}
