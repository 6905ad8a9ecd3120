/*
 * Halts a fling when the list is touched while it is still settling, so the press acts on a list
 * that has stopped moving.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING

/** Stops scrolling on pressing down on recyclerview */
class ScrollStopTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
// Stop scrolling on pressing down
        if (e.action == ACTION_DOWN && rv.scrollState == SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        // Returning false never takes over the gesture, so the same touch still reaches child
        // views and normal scrolling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
