/*
 * Stops a fling when the user touches the carousel, without consuming any touch events.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class CarouselTouchListener : RecyclerView.OnItemTouchListener {

	override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
		if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
			rv.stopScroll()
		}
		// Returning false lets the list handle the touch normally, so onTouchEvent is never
		// called.
		return false
	}

	override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
	}

	override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
	}
}
