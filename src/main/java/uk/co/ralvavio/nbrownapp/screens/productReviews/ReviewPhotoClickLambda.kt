/*
 * Wraps a review's photo tap so the holder's photoClicked gets the tapped index, but only when
 * that review has photos.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.ReviewItem

class ReviewPhotoClickLambda(private val item: ReviewItem, private val holder: ReviewViewHolder) : (Int) -> Unit {
  override fun invoke(position: Int) {
    if (!item.photos.isNullOrEmpty()) {
      holder.photoClicked(item, position)
    }
  }
}
