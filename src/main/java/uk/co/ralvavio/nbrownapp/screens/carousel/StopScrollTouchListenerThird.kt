/*
 * Stops a RecyclerView's fling or settle the moment a finger goes down on it, so the list halts
 * where it is.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class StopScrollTouchListenerThird : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Stop a settling scroll as soon as the list is touched
        val action = e.action
        if (action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        // Returning false never claims the gesture, so this onTouchEvent is not called and the
        // touch is handled as usual.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
