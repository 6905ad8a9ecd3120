/*
 * Forwards a tap on a review row to its ReviewViewHolder, picking the full-review or helpful
 * handler by actionType.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.view.View
import app.reviews.model.ReviewItem

// actionType: 1 = full review, anything else = helpful button
class ReviewActionClickListener(
  private val holder: ReviewViewHolder,
  private val review: ReviewItem,
  private val actionType: Int
) : View.OnClickListener {

  /**
   * The tapped view is ignored; the review captured at construction is passed on, so this listener
   * keeps reporting that review even if the row is later rebound.
   */
  override fun onClick(view: View?) {
    when (actionType) {
      1 -> holder.onFullReviewClicked(review)
      0 -> holder.helpfulButtonClicked(review)
      else -> holder.helpfulButtonClicked(review)
    }
  }
}
