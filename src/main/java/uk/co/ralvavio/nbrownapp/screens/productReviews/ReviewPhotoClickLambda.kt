package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.Review2

class ReviewPhotoClickLambda(private val item: Review2, private val holder: ReviewViewHolder) : (Int) -> Unit {
  override fun invoke(position: Int) {
    // Taps are ignored when photos is null or empty.
    if (!item.photos.isNullOrEmpty()) {
      holder.photoClicked(item, position)
    }
  }
}
