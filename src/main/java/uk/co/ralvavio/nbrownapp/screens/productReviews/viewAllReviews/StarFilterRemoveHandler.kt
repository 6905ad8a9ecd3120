/*
 * Removes one star rating from the selected filters, then updates the filter display, the review
 * list and the sort selection, in that order.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

internal class StarFilterRemoveHandler(private val fragment: AllReviewsFragment) : (Int) -> Unit {
  override fun invoke(starRating: Int) {
    fragment.run {
      selectedStarRatings.remove(starRating)
      updateStarRatingFilter()
      refreshReviewList()
      updateSortSelection()
    }
  }
}
