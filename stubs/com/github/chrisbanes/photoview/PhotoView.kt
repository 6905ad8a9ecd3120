// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: an image view that zooms by
// pinching, by setScale and on double tap (through the listener the app sets).
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var minimumScale = 1.0f
    var mediumScale = 1.75f
    var maximumScale = 3.0f

    private val zoom = Matrix()
    private val values = FloatArray(9)
    private val gestures = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setScale((scale * detector.scaleFactor).coerceIn(minimumScale, maximumScale), detector.focusX, detector.focusY, false)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    val scale: Float
        get() {
            zoom.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        gestures.setOnDoubleTapListener(listener)
    }

    /** Zooms to [scale] about the point ([focalX], [focalY]); [animate] is accepted, the change is immediate. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        require(scale in minimumScale..maximumScale) { "Scale must be within the minimum and maximum scale" }
        val ratio = scale / this.scale
        zoom.postScale(ratio, ratio, focalX, focalY)
        imageMatrix = zoom
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinch.onTouchEvent(event)
        gestures.onTouchEvent(event)
        return true
    }
}
