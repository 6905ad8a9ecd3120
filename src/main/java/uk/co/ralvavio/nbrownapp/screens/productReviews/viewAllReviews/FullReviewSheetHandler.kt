/*
 * Fills the full-review bottom sheet with one review and shows it. The title gets the review text
 * in double quotes, and the sheet's adapter gets a one-item list. The sheet is then shown as not
 * cancelable.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import app.reviews.model.ReviewItem

internal class FullReviewSheetHandler(private val fragment: AllReviewsFragment) :
  (ReviewItem) -> Unit {
  override fun invoke(review: ReviewItem) {
    with(fragment) {
      with(bottomSheetFullReviewBinding) {
        titleLayout.titleView.text = "\"${review.reviewText}\""
        // The adapter always receives a single-item list, so the sheet shows exactly the tapped
        // review.
        bottomSheetFullReviewAdapter.submitList(listOf(review))
      }
      bottomSheetController.run {
        showBottomSheet(
          bottomSheetFullReviewBinding,
          requireContext(),
          isCancelable = false
        )
      }
    }
  }
}
