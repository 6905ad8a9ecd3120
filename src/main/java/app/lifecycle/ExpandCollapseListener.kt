/*
 * Sets a RecyclerView's height to each Int value the animator produces and requests layout; any
 * mode other than 0 also reveals a GONE view.
 */
package app.lifecycle

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExpandCollapseListener(val view: RecyclerView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                view.layoutParams.height = valueAnimator.animatedValue as Int
                view.requestLayout()

            }
            else -> {
                view.layoutParams.height = valueAnimator.animatedValue as Int
                view.requestLayout()

                // Visibility changes only once a frame goes above zero, so a start height of 0
                // stays hidden.
                if(valueAnimator.animatedValue as Int > 0 && view.visibility == View.GONE)
                    view.visibility = View.VISIBLE
            }
        }
    }
}
