/*
 * Stops a RecyclerView that is still settling after a fling as soon as a new touch goes down. It
 * never intercepts the touch, so the tap still reaches the child views.
 */
package app.zenrimex.listeners

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CarouselScrollStopListener : RecyclerView.OnItemTouchListener {
	override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
		if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
			rv.stopScroll()
		}
		return false
	}

	override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

	}

	override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

	}
}
