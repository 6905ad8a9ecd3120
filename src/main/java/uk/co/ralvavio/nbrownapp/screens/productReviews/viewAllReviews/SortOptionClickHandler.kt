/*
 * Handles a tap on a sort option. Only options whose text equals the tapped one are marked
 * selected, and the new list goes to the sort adapter. The current reviews are then re-emitted so
 * they are sorted again, and the sheet is closed.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import app.reviews.model.ReviewOption

internal class SortOptionClickHandler(private val fragment: AllReviewsFragment) :
  (ReviewOption) -> Unit {
  override fun invoke(optionClicked: ReviewOption) {
    with(fragment) {
      // Copies are changed, so the list the adapter already holds is not mutated before the new
      // one is submitted.
      val updatedList = bottomSheetReviewSortAdapter.sortOptions.map { it.copy() }.onEach {
        it.selected = it.text == optionClicked.text
      }
      bottomSheetReviewSortAdapter.run {
        submitList(updatedList)
        // sortOptions is kept in step with the submitted list because ReviewsResponseHandler reads
        // the selected option from it.
        sortOptions = updatedList
      }
      // Re-emit the current reviews so the list is sorted again
      val reviewsState = viewModel.reviewsState
      reviewsState.value = reviewsState.value
      bottomSheetController.dismissDialog()
    }
  }
}
