/*
 * Sets the review prompt's queued flag in its private preferences file;
 * ReviewPromptAnimatorListener clears the key of the same name after a hide.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.content.Context

object ReviewPromptPrefs {
  fun markReviewPromptQueued(context: Context) {
    context.getSharedPreferences("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_KEY", Context.MODE_PRIVATE).edit()
      .putBoolean("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_QUEUE", true).commit()
  }
}
