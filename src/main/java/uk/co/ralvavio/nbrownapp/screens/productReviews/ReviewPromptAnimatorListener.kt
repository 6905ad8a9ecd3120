/*
 * Completes the review prompt's hide once its animation ends: it records the close in preferences,
 * removes the view from layout and resets it to its first question so it can be shown again.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.animation.Animator
import android.view.View
import uk.co.ralvavio.nbrownapp.StringResourceIds

class ReviewPromptAnimatorListener(private val hardClose: Boolean, private val prompt: ReviewPrompt) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {

  }

  override fun onAnimationEnd(animation: Animator) {
    // Only a hard close sets the persistent flag; in every case the queued flag is cleared just
    // below.
    if (hardClose) {
      prompt.preferences.edit().putBoolean("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_HARD_CLOSE", true).apply()
    }
    prompt.preferences.edit().putBoolean("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_QUEUE", false).apply()
    prompt.visibility = View.GONE
    prompt.translationY = 0f
    prompt.stage = ReviewStage.INITIAL
    // Labels go back to yes and no because the positive branch renames the negative button to not
    // now.
    prompt.binding.positiveButton.text = prompt.context.getString(StringResourceIds.yes)
    prompt.binding.negativeButton.text = prompt.context.getString(StringResourceIds.no)
    // setupViews runs after the stage and labels are reset, so it sees the prompt's initial state.
    prompt.setupViews()
  }

  override fun onAnimationCancel(animation: Animator) {
    // no op
  }

  override fun onAnimationRepeat(animation: Animator) {
    // no op
  }
}
