/*
 * On a tap on a review image, opens the review images screen at that position through the main
 * activity's navigator, with the fragment's result launcher receiving the reply.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import app.reviews.model.ReviewItem

internal class ReviewImageClickHandler(private val fragment: AllReviewsFragment) :
  (List<ReviewItem>, Int) -> Unit {
  override fun invoke(list: List<ReviewItem>, position: Int) {
    val index = position
    val requestCode = AllReviewsFragment.initialValue
    // The click is silently ignored while mainActivity or its navigator is null.
    fragment.mainActivity
      ?.nbNavigator
      ?.openReviewImages(list, index, fragment.resultLauncher)
  }
}
