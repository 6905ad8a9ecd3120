package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/*
 * Extends the widget view pager to enable us to catch exceptions.
 * Wires up a page listener.
 */
class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(PhotoPagerPageListener(this))
    }

    /**
     * An IllegalArgumentException from the base pager is swallowed and the touch counts as not
     * intercepted, so the gesture carries on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            // The event is not intercepted when the pager rejects it
        }
        return false
    }
}
