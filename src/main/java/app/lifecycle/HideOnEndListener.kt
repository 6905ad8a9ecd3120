/*
 * Sets the view to GONE when the animation ends, which Android also reports after a cancel; other
 * callbacks do nothing.
 */
package app.lifecycle

import android.animation.Animator
import android.view.View

class HideOnEndListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
