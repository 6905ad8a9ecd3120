/*
 * Item touch listener that halts a RecyclerView's ongoing scroll when a finger goes down. It never
 * claims the gesture, so the touch still reaches the list and its children.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

class ScrollStopTouchListener : androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, motionEvent: android.view.MotionEvent): Boolean {
        // SETTLING means the list is moving with no finger on it, such as after a fling.
        if (motionEvent.action == android.view.MotionEvent.ACTION_DOWN && rv.scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING) {
                rv.stopScroll()
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun onTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: android.view.MotionEvent) {}
}
