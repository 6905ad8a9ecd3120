package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import app.reviews.model.Review2

internal class ReviewImageClickHandler(private val fragment: AllReviewsFragment) :
  (List<Review2>, Int) -> Unit {
  override fun invoke(list: List<Review2>, position: Int) {
    val index = position
    val requestCode = AllReviewsFragment.initialValue
    // Does nothing without a main activity or navigator. The tapped position becomes the start
    // index.
    fragment.mainActivity
      ?.nbNavigator
      ?.openReviewImages(list, index, fragment.resultLauncher)
  }
}
