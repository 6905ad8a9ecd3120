/*
 * When an animation ends, hides the adapter's recycler view and resets its alpha to 1 so it is
 * opaque when shown again; a cancelled animation changes nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.animation.Animator
import android.view.View

class HideOnAnimationEndListener(private val view: RecentSearchesAdapter) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        view.recyclerView.visibility = View.GONE
        view.recyclerView.alpha = 1f
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
