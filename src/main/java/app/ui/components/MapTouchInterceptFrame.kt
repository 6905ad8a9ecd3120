/*
 * Wraps a map so that the enclosing scroll view stops stealing its touches while a finger is down,
 * and may intercept them again once it lifts.
 */
package app.ui.components

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import uk.co.ralvavio.nbrownapp.ui.MySupportMapFragment

class MapTouchInterceptFrame(
    private val mapFragment: MySupportMapFragment,
    context: Context,
) : FrameLayout(context) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any null link in the controller chain skips the request, but the event is still
                // dispatched normally below.
                mapFragment.controller?.analytics?.binding?.scroll?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                mapFragment.controller?.analytics?.binding?.scroll?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
