/*
 * Sets scaled on any pinch step; ZoomTouchListener clears it when the finger lifts.
 */
package app.ui.components

import android.view.ScaleGestureDetector

class ScaleFlagListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    var scaled = false

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaled = true
        return false
    }
}
