/*
 * When an animation ends, makes its view INVISIBLE and resets alpha to 1, so a fade-out leaves the
 * view hidden but opaque for its next showing; the other three callbacks do nothing.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.animation.Animator
import android.view.View

internal class HideViewOnAnimationEnd(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        view.alpha = 1f
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
