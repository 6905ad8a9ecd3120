/*
 * Forwards multi-finger moves to the scale detector. When the finger lifts, it runs onTapAction
 * only if a pinch happened, then clears the flag. Returning false leaves every event to the view.
 */
package app.ui.components

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class ZoomTouchListener(
    private val targetView: View,
    private val gestureState: ScaleFlagListener,
    private val onTapAction: () -> Unit,
    private val scaleDetector: ScaleGestureDetector
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Every ACTION_DOWN also fires the target view's click.
            MotionEvent.ACTION_DOWN -> targetView.performClick()
            MotionEvent.ACTION_UP -> {
                if (gestureState.scaled) onTapAction()
                gestureState.scaled = false
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1) scaleDetector.onTouchEvent(event)
        }
        return false
    }
}
